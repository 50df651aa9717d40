// Stand-in for Mapbox directions models 6.x's DirectionsRoute (com.mapbox.api.directions.v5.models),
// not served by the registry: a route's encoded line, length in metres, time in seconds and legs.
package com.mapbox.api.directions.v5.models;

import java.util.List;

public final class DirectionsRoute {

    private final String geometry;
    private final double distance;
    private final double duration;
    private final List<RouteLeg> legs;

    public DirectionsRoute(String geometry, double distance, double duration, List<RouteLeg> legs) {
        this.geometry = geometry;
        this.distance = distance;
        this.duration = duration;
        this.legs = legs;
    }

    public String geometry() {
        return geometry;
    }

    public double distance() {
        return distance;
    }

    public double duration() {
        return duration;
    }

    public List<RouteLeg> legs() {
        return legs;
    }
}
