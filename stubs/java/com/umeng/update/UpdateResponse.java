package com.umeng.update;

/**
 * Stand-in for the answer of Umeng's update SDK: the version that is offered.
 */
public class UpdateResponse {
	public final String version;

	public UpdateResponse(String version) {
		this.version = version;
	}
}
