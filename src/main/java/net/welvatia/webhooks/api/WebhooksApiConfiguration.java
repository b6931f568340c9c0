/*
 * Dropwizard application configuration that also supplies the OAuth2 client settings read from the
 * webhooksClient key.
 */
package net.welvatia.webhooks.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.dropwizard.Configuration;

import javax.validation.Valid;

import net.welvatia.dropkit.oauth.OAuth2ClientConfig;

public class WebhooksApiConfiguration extends Configuration implements WebhooksApiClientConfigurationProvider {

    @Valid
    @JsonProperty("webhooksClient")
    private final OAuth2ClientConfig webhooksClient = new OAuth2ClientConfig();


    @Override
    public OAuth2ClientConfig getWebhooksClientConfig() {
        return webhooksClient;
    }
}
