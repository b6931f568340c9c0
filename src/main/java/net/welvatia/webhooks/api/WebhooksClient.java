/*
 * Posts subscriptions and events as JSON through a shared Client and reports success as a boolean
 * instead of throwing. Each method builds a WebResource for its path and sends the body with JSON
 * content-type and accept headers. On a Jersey UniformInterfaceException or
 * ClientHandlerException, it logs the error along with a JSON rendering of the input and returns
 * false. Other runtime exceptions are not caught and reach the caller.
 */
package net.welvatia.webhooks.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.welvatia.dropkit.api.Client;
import net.welvatia.dropkit.api.Payload;
import net.welvatia.webhooks.api.models.Event;
import net.welvatia.webhooks.api.models.Subscription;

import org.slf4j.Logger;

public class WebhooksClient {
    private final Logger logger;
    private final Client client;

    public WebhooksClient(Client client, Logger logger) {
        this.client = client;
        this.logger = logger;
    }

    /**
     * Returns true once the POST completes; a post with no response type throws
     * UniformInterfaceException for statuses of 300 or above, and its body is discarded.
     */
    public boolean createSubscription(Subscription subscription){

        String url = "/subscriptions";
        WebResource webResource = client.resource(url);
        try {
            webResource.type(MediaType.APPLICATION_JSON).accept(MediaType.APPLICATION_JSON).post(subscription);
        } catch (UniformInterfaceException | ClientHandlerException e) {
            // Stays empty if serialization fails, so the failure is still logged, just without the
            // body text.
            String message = "";
            ObjectMapper mapper = new ObjectMapper();
            try {
                message = mapper.writeValueAsString(subscription);
            } catch (JsonProcessingException e1) {
                logger.error(e1.getMessage());
            }
            logger.error("Failed to create the subscription "+ message, e);
            return false;
        }
        return true;
    }

    public boolean triggerEvent(String workspaceId, String eventId, Payload payload) {
        String url = "/events/"+eventId;
        WebResource webResource = client.resource(url);
        Event event = new Event();
        event.setEventId(eventId);
        event.setWorkspaceId(workspaceId);
        // The event carries the payload's toString() text, while the failure log renders it with
        // ObjectMapper, so the two may differ.
        event.setPayload(payload.toString());
        try {
            webResource.type(MediaType.APPLICATION_JSON).accept(MediaType.APPLICATION_JSON).post(event);
        } catch (UniformInterfaceException | ClientHandlerException e) {
            String message = "";
            ObjectMapper mapper = new ObjectMapper();
            try {
                message = mapper.writeValueAsString(payload);
            } catch (JsonProcessingException e1) {
                logger.error(e1.getMessage());
            }
            logger.error("Failed to trigger "+ eventId + " with payload " + message, e);
            return false;
        }
        return true;
    }
}
