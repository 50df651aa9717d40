// Stand-in for Mapbox directions models 6.x's DirectionsCriteria (com.mapbox.api.directions.v5), not
// served by the registry (the served 5.x models lack RouteOptions.coordinatesList).
package com.mapbox.api.directions.v5;

public final class DirectionsCriteria {

    private DirectionsCriteria() {
    }

    public static final String PROFILE_DRIVING = "driving";
    public static final String PROFILE_WALKING = "walking";
    public static final String PROFILE_CYCLING = "cycling";
    public static final String GEOMETRY_POLYLINE6 = "polyline6";
}
