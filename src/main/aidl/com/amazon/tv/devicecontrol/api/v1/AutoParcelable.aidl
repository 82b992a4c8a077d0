package com.amazon.tv.devicecontrol.api.v1;

parcelable AutoParcelable;
