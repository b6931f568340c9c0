/*
 * Mutable bean holding only the workspace id a subscription is made for; it stays null until set.
 */
package net.welvatia.webhooks.api.models;

public class Subscription {
    private String workspaceId;

    public String getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }
}
