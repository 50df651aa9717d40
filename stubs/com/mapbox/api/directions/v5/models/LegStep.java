// Stand-in for Mapbox directions models 6.x's LegStep (com.mapbox.api.directions.v5.models), not served
// by the registry: one step's encoded line.
package com.mapbox.api.directions.v5.models;

public final class LegStep {

    private final String geometry;

    public LegStep(String geometry) {
        this.geometry = geometry;
    }

    public String geometry() {
        return geometry;
    }
}
