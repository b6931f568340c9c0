package net.welvatia.webhooks.api;

import com.sun.jersey.api.client.WebResource;

import net.welvatia.dropkit.api.Client;
import net.welvatia.dropkit.api.Payload;
import net.welvatia.webhooks.api.models.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.slf4j.Logger;

import static org.fest.assertions.api.Assertions.assertThat;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Test class for {@link net.welvatia.webhooks.api.WebhooksClient}
 *
 */
public class WebhooksClientTest {

    private final Client client = mock(Client.class);
    private WebhooksClient webhooksClient;
    private final WebResource resource = mock(WebResource.class);

    @Before
    public void setUp() {

        WebResource.Builder builder = mock(WebResource.Builder.class);

        webhooksClient = new WebhooksClient(client, mock(Logger.class));

        // Any URL yields the same mocked resource, so these tests do not check which path the
        // client builds.
        when(client.resource(any(String.class))).thenReturn(resource);
        when(resource.type(anyString())).thenReturn(builder);
        // accept returns the same builder so chained calls in the client keep working; without it
        // the chain would hit a null.
        when(builder.accept(anyString())).thenReturn(builder);
    }

    @Test
    public void triggerEvent() {
        // True here only shows the call completes against the mocks, since no response or status
        // is stubbed.
        boolean result = webhooksClient.triggerEvent("abc-123", "workspace.update", new Payload());

        assertThat(result).isTrue();
    }

    @Test
    public void createsSubscription() {
        Subscription s = new Subscription();
        // Only the workspace id is set; other fields stay at their defaults.
        s.setWorkspaceId("abc");

        boolean result = webhooksClient.createSubscription(s);

        assertThat(result).isTrue();
    }
}
