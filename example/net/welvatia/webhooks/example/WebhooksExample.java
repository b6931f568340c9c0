/*
 * Command-line client that loads a Dropwizard configuration, builds a webhooks client from it,
 * subscribes a workspace, then triggers one event there with a payload built from NAME=VALUE
 * arguments. It prints each call's result, and the subscription is always created before the event
 * is sent.
 */
package net.welvatia.webhooks.example;

import io.dropwizard.configuration.ConfigurationFactory;
import io.dropwizard.jackson.Jackson;

import java.io.File;

import javax.validation.Validation;

import net.welvatia.dropkit.api.Client;
import net.welvatia.dropkit.api.Payload;
import net.welvatia.webhooks.api.WebhooksApiConfiguration;
import net.welvatia.webhooks.api.WebhooksClient;
import net.welvatia.webhooks.api.models.Subscription;

import org.slf4j.LoggerFactory;

/**
 * Usage: CONFIG WORKSPACE EVENT [NAME=VALUE ...]
 */
public class WebhooksExample {
    public static void main(String[] args) throws Exception {
        // With the "dw" prefix, system properties named dw.* can override fields in the args[0]
        // file; validation errors throw before any request.
        WebhooksApiConfiguration config = new ConfigurationFactory<>(WebhooksApiConfiguration.class,
                Validation.buildDefaultValidatorFactory().getValidator(), Jackson.newObjectMapper(), "dw")
                .build(new File(args[0]));
        WebhooksClient webhooksClient = new WebhooksClient(new Client(config.getWebhooksClientConfig()),
                LoggerFactory.getLogger(WebhooksExample.class));

        Subscription subscription = new Subscription();
        subscription.setWorkspaceId(args[1]);
        System.out.println("createSubscription: " + webhooksClient.createSubscription(subscription));

        Payload payload = new Payload();
        for (int i = 3; i < args.length; i++) {
            // A limit of 2 splits at the first '=' only, so "k=a=b" gives key "k" and value "a=b";
            // an argument without '=' throws on pair[1].
            String[] pair = args[i].split("=", 2);
            payload.put(pair[0], pair[1]);
        }
        System.out.println("triggerEvent: " + webhooksClient.triggerEvent(args[1], args[2], payload));
    }
}
