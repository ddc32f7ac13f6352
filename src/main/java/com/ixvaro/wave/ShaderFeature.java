/*
 * Each constant pairs uniform declarations with one statement that rewrites texFragBase; the
 * surrounding shader must declare texFrag0, v_texCoord and texFragBase.
 */
package com.ixvaro.wave;

/**
 * A part of the fragment shader: its uniforms and its statement on texFragBase.
 */
public enum ShaderFeature {
	slide("uniform sampler2D u_texture1;\nuniform float u_alpha;\n", "texFragBase = mix(texFrag0, texture2D(u_texture1, v_texCoord), u_alpha);\n"),
	color("uniform mat4 u_mat4;\n", "texFragBase = u_mat4 * texFragBase;\n"),
	brightness("uniform float u_light;\n", "texFragBase.rgb *= u_light;\n");

	final String declarations;
	final String body;

	ShaderFeature(String declarations, String body) {
		this.declarations = declarations;
		this.body = body;
	}
}
