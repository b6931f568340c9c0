// Stand-in for the dropkit toolkit, which can't be had: a Jersey client bound to the configured url.
package net.welvatia.dropkit.api;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import net.welvatia.dropkit.oauth.OAuth2ClientConfig;

public class Client {
    private final OAuth2ClientConfig config;
    private final com.sun.jersey.api.client.Client client;

    public Client(OAuth2ClientConfig config) {
        this.config = config;
        DefaultClientConfig clientConfig = new DefaultClientConfig();
        clientConfig.getSingletons().add(new JacksonJsonProvider());
        this.client = com.sun.jersey.api.client.Client.create(clientConfig);
    }

    public WebResource resource(String path) {
        return client.resource(config.getUrl()).path(path);
    }
}
