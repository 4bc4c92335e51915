package com.cydelix.sdk;

/**
 * State of a survey in the meeting, as reported to the host app's survey listener.
 */
public class SurveyState {
}
