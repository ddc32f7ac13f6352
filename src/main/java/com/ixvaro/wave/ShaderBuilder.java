/*
 * Appends each feature's declarations and body to two strings; a feature added twice appears
 * twice.
 */
package com.ixvaro.wave;

/**
 * Collects the fragment shader's code for the features in use, in the order added.
 */
public final class ShaderBuilder {
	String declarations = "";
	String body = "";

	public void add(ShaderFeature feature) {
		declarations += feature.declarations;
		body += feature.body;
	}
}
