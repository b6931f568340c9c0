// Stand-in for the dropkit toolkit, which can't be had: only the service address, no OAuth2.
package net.welvatia.dropkit.oauth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OAuth2ClientConfig {
    @JsonProperty
    private String url;

    public String getUrl() {
        return url;
    }
}
