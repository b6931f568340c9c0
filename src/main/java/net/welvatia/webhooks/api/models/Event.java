/*
 * Mutable bean for an event: its id, the workspace it belongs to and its payload held as one
 * string; every field starts null and the setters accept any value.
 */
package net.welvatia.webhooks.api.models;

public class Event {
    private String eventId;
    private String workspaceId;
    private String payload;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
