/*
 * Names a Provider of Android JobInfo so that a job description can be injected by its own type.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.app.job.JobInfo;

import javax.inject.Provider;

public interface JobInfoProvider extends Provider<JobInfo> {
}
