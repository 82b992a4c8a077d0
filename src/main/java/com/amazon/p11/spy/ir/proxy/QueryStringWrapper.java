package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Wrapper around query string parameters, each name mapped to its values
 */
public class QueryStringWrapper {
    /**
     * The map is stored as passed, not copied. Later changes to it alter equals and hashCode
     * results.
     */
    private Map<String, List<String>> query;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.QueryStringWrapper");
    
    /** 
     * Create a typed builder for the QueryStringWrapper type.
     * @return A typed Builder that can construct an instance configured by that builder.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * getter for query.
     * @return the value of query as Map<String, List<String>>
     */
    public Map<String, List<String>> getQuery() {
        return this.query;
    }
    
    /**
     * setter for query.
     * @param query  the value to store in query as Map<String, List<String>>
     */
    public void setQuery(Map<String, List<String>> query) {
        this.query = query;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // A map's hashCode sums its entries' hashes, so it does not depend on iteration order. A
        // null map adds 0.
        return internalHashCodeCompute(classNameHashCode, getQuery());
    }

    /**
     * Generic static hash code computation helper.
     *
     * @param items  the array of object for which to compute the combined hash code
     * @return Computed hash code for the array
     */
    private static int internalHashCodeCompute(Object... items) {
      return Arrays.hashCode(items);
    }
    /**
     * Compare based on the equivalence of all serialized properties.
     *
     * @return true if and only if obj is an instance of QueryStringWrapper
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // Map equality compares entries, not the Map class, so a HashMap and a TreeMap with the
        // same entries are equal. Value lists must match in order.
        return (obj instanceof QueryStringWrapper)
        && Objects.equals(getQuery(), ((QueryStringWrapper)obj).getQuery()) ;
    }
    
    /**
     * The map prints in its own format, for example query={a=[1, 2]}.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("QueryStringWrapper").append("(");
        s.append("query=").append(query);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a QueryStringWrapper instance.
     */
    public static class Builder {
    
        protected Map<String, List<String>> query;
        
        /**
         * Sets the query for the instance being built.
         *
         * @param query the value to store in query
         * @return Fluent builder instance used to construct the QueryStringWrapper instance.
         */
        public Builder withQuery(Map<String, List<String>> query) {
            this.query = query;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(QueryStringWrapper result) {
        
          result.setQuery(query);
        }
        
        
        /**
         * Construct a QueryStringWrapper instance using the configuration of this builder.
         *
         * @return A new QueryStringWrapper instance configured with the settings from this builder
         */
        public QueryStringWrapper build() {
            // Each build gives a new wrapper that shares the builder's map.
            QueryStringWrapper instance = new QueryStringWrapper();
            populate(instance);
            return instance;
        }
    }
}
