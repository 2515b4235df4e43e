/*
 * Empty marker type; its class alone identifies the event it signals.
 */
package com.taldarex.mobile.sampleweather.helpers;

public class WeatherCardLeftButtonOnClickEvent {
}
