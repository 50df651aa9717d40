// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), not served
// by the registry. The app hands it to its location helper, which runs on the Mapbox location
// engine: each engine result arrives here as a BDLocation (null when there is no fix).
package com.baidu.location;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

public abstract class BDAbstractLocationListener implements LocationEngineCallback<LocationEngineResult> {

    public abstract void onReceiveLocation(BDLocation location);

    @Override
    public void onSuccess(LocationEngineResult result) {
        onReceiveLocation(result == null || result.getLastLocation() == null ? null : new BDLocation(result.getLastLocation()));
    }

    @Override
    public void onFailure(Exception exception) {
        onReceiveLocation(null);
    }
}
