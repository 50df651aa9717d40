// Stand-in for Mapbox directions models 6.x's RouteLeg (com.mapbox.api.directions.v5.models), not
// served by the registry: the steps between two waypoints.
package com.mapbox.api.directions.v5.models;

import java.util.List;

public final class RouteLeg {

    private final List<LegStep> steps;

    public RouteLeg(List<LegStep> steps) {
        this.steps = steps;
    }

    public List<LegStep> steps() {
        return steps;
    }
}
