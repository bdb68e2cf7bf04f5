package com.evvovia.driver.event;

import com.amap.api.location.AMapLocation;

/**
 * A usable location fix, posted by LocationService.
 */
public class EventLocation {
    private final AMapLocation location;

    public EventLocation(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
