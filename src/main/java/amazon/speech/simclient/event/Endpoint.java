/*
 * Holds an endpoint id and a string-to-string cookie map as a Serializable value. The no-argument
 * constructor leaves both fields null, so callers of either getter must handle null.
 */
package amazon.speech.simclient.event;

import java.io.Serializable;
import java.util.Map;

public class Endpoint implements Serializable{

    private final String mEndpointId;
    private final Map<String,String> mCookie;

    public Endpoint(){
        mEndpointId = null;
        mCookie = null;
    }

    public Endpoint(final String endpointId, final Map<String, String> cookie){
        mEndpointId = endpointId;
        mCookie = cookie;
    }

    public String getEndpointId(){
        return mEndpointId;
    }

    public Map<String, String> getCookie(){
        return mCookie;
    }
}
