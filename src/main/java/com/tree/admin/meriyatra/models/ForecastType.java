/*
 * The nested classes mirror the nesting of one forecast day. Temperature holds a minimum and a
 * maximum Value, and Day holds its phrase and a Wind, which is made of a speed Value and a
 * Direction. Every leaf is a String, including the temperatures and the wind speed, so any numeric
 * use needs parsing.
 */
package com.tree.admin.meriyatra.models;

/**
 * One forecast day: date, minimum and maximum temperature, the day's phrase and wind.
 */
public class ForecastType {

    private String date;
    private Temperature temperature;
    private Day day;

    public String getDate() {
        return date;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public Day getDay() {
        return day;
    }

    public static class Temperature {
        private Value minimum;
        private Value maximum;

        public Value getMinimum() {
            return minimum;
        }

        public Value getMaximum() {
            return maximum;
        }
    }

    /**
     * Temperatures and wind speed share this one-String shape, so reaching a reading takes a chain
     * of calls, for example getTemperature().getMinimum().getValue().
     */
    public static class Value {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Day {
        private String iconPhrase;
        private Wind wind;

        public String getIconPhrase() {
            return iconPhrase;
        }

        public Wind getWind() {
            return wind;
        }
    }

    public static class Wind {
        private Value windSpeed;
        private Direction windDirection;

        public Value getWindSpeed() {
            return windSpeed;
        }

        public Direction getWindDirection() {
            return windDirection;
        }
    }

    public static class Direction {
        private String direction;

        public String getDirection() {
            return direction;
        }
    }
}
