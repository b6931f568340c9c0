/*
 * Declares one accessor through which a configuration exposes OAuth2 client settings.
 */
package net.welvatia.webhooks.api;

import net.welvatia.dropkit.oauth.OAuth2ClientConfig;

public interface WebhooksApiClientConfigurationProvider {

    OAuth2ClientConfig getWebhooksClientConfig();

}
