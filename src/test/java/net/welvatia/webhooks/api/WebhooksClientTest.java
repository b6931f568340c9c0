/*
 * Unit tests for WebhooksClient that run against a mocked Client. setUp wires the mock chain
 * client.resource → type → accept so that every request ends at one mocked builder, where a test
 * can capture or fail the post. The tests check the boolean results on success and on a
 * ClientHandlerException, the path and Event body of a triggered event, and that YAML binds to
 * WebhooksApiConfiguration.
 */
package net.welvatia.webhooks.api;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.WebResource;

import io.dropwizard.configuration.ConfigurationFactory;
import io.dropwizard.jackson.Jackson;

import java.io.ByteArrayInputStream;

import javax.validation.Validation;

import net.welvatia.dropkit.api.Client;
import net.welvatia.dropkit.api.Payload;
import net.welvatia.webhooks.api.models.Event;
import net.welvatia.webhooks.api.models.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.slf4j.Logger;

import static org.fest.assertions.api.Assertions.assertThat;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/**
 * Test class for {@link net.welvatia.webhooks.api.WebhooksClient}
 *
 */
public class WebhooksClientTest {

    private final Client client = mock(Client.class);
    private WebhooksClient webhooksClient;
    private final WebResource resource = mock(WebResource.class);
    private final WebResource.Builder builder = mock(WebResource.Builder.class);

    @Before
    public void setUp() {

        // The logger is a mock, so nothing is written when the client logs.
        webhooksClient = new WebhooksClient(client, mock(Logger.class));

        // The stub matches any path, so each test reaches the same resource mock and its builder.
        when(client.resource(any(String.class))).thenReturn(resource);
        when(resource.type(anyString())).thenReturn(builder);
        // accept returns the builder itself, so the chained call continues on the one mock that
        // the tests verify.
        when(builder.accept(anyString())).thenReturn(builder);
    }

    @Test
    public void triggerEvent() {
        boolean result = webhooksClient.triggerEvent("abc-123", "workspace.update", new Payload());

        assertThat(result).isTrue();
    }

    @Test
    public void createsSubscription() {
        Subscription s = new Subscription();
        s.setWorkspaceId("abc");

        boolean result = webhooksClient.createSubscription(s);

        assertThat(result).isTrue();
    }

    @Test
    public void triggerEventPostsTheEventToItsPath() {
        Payload payload = new Payload();
        payload.put("name", "Acme");

        webhooksClient.triggerEvent("abc-123", "workspace.update", payload);

        // The event id becomes the final segment of the resource path.
        verify(client).resource("/events/workspace.update");
        ArgumentCaptor<Object> posted = ArgumentCaptor.forClass(Object.class);
        verify(builder).post(posted.capture());
        Event event = (Event) posted.getValue();
        assertThat(event.getWorkspaceId()).isEqualTo("abc-123");
        assertThat(event.getEventId()).isEqualTo("workspace.update");
        // The payload map reaches the Event as a compact JSON string, not as the map itself.
        assertThat(event.getPayload()).isEqualTo("{\"name\":\"Acme\"}");
    }

    @Test
    public void callsReturnFalseWhenThePostFails() {
        // doThrow is used here because the post overload called on the builder is stubbed as a
        // void method.
        doThrow(new ClientHandlerException("refused")).when(builder).post(any(Object.class));

        assertThat(webhooksClient.createSubscription(new Subscription())).isFalse();
        assertThat(webhooksClient.triggerEvent("abc-123", "workspace.update", new Payload())).isFalse();
    }

    @Test
    public void configurationReadsWebhooksClientSettings() throws Exception {
        byte[] yaml = "webhooksClient:\n  url: http://localhost:8180\n".getBytes("UTF-8");
        // The source provider ignores the path it is given and always serves the in-memory YAML,
        // so no file needs to exist.
        WebhooksApiConfiguration configuration = new ConfigurationFactory<>(WebhooksApiConfiguration.class,
                Validation.buildDefaultValidatorFactory().getValidator(), Jackson.newObjectMapper(), "dw")
                .build(path -> new ByteArrayInputStream(yaml), "webhooks.yml");

        assertThat(configuration.getWebhooksClientConfig().getUrl()).isEqualTo("http://localhost:8180");
    }
}
