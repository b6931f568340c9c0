// Stand-in for the dropkit toolkit, which can't be had: named values whose toString() is their JSON.
package net.welvatia.dropkit.api;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class Payload extends ObjectNode {
    public Payload() {
        super(JsonNodeFactory.instance);
    }
}
