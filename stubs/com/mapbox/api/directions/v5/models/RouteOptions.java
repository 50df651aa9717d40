// Stand-in for Mapbox directions models 6.x's RouteOptions (com.mapbox.api.directions.v5.models), not
// served by the registry: what a route request asks for.
package com.mapbox.api.directions.v5.models;

import com.mapbox.geojson.Point;

import java.util.List;

public final class RouteOptions {

    private final List<Point> coordinatesList;
    private final String profile;
    private final String geometries;
    private final Boolean steps;

    private RouteOptions(Builder builder) {
        coordinatesList = builder.coordinatesList;
        profile = builder.profile;
        geometries = builder.geometries;
        steps = builder.steps;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Point> coordinatesList() {
        return coordinatesList;
    }

    public String profile() {
        return profile;
    }

    public static final class Builder {
        private List<Point> coordinatesList;
        private String profile;
        private String geometries;
        private Boolean steps;

        public Builder coordinatesList(List<Point> coordinates) {
            coordinatesList = coordinates;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder geometries(String geometries) {
            this.geometries = geometries;
            return this;
        }

        public Builder steps(Boolean steps) {
            this.steps = steps;
            return this;
        }

        /**
         * Nothing is checked: a missing profile or coordinate list stays null, while the library's
         * build throws IllegalStateException for missing required properties.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }
}
