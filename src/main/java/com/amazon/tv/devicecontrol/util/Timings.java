/*
 * Nullable start and end Long values held unchanged after construction, assembled through a
 * builder whose setters return the builder for chaining.
 */
package com.amazon.tv.devicecontrol.util;

public class Timings {
    private Long beginning;
    private Long end;

    /**
     * Package-private, so code outside this package gets instances only through builder().build().
     */
    Timings(Long beginning, Long end) {

        this.beginning = beginning;
        this.end = end;
    }

    public static TimingsBuilder builder() {
        return new TimingsBuilder();
    }

    public Long getBeginning() {
        return this.beginning;
    }

    public Long getEnd() {
        return this.end;
    }

    public static class TimingsBuilder {
        private Long beginning;
        private Long end;

        TimingsBuilder() {
        }

        public TimingsBuilder beginning(Long beginning) {
            this.beginning = beginning;
            return this;
        }

        /**
         * Unset fields stay null, so build() with no setters gives both values null; the builder
         * keeps its values and can build again.
         */
        public Timings build() {
            return new Timings(this.beginning, this.end);
        }

        public TimingsBuilder end(Long end) {
            this.end = end;
            return this;
        }

        @Override
        public String toString() {
            return "Timings.TimingsBuilder(beginning=" + this.beginning + ", end=" + this.end + ")";
        }
    }
}
