// Engine (libGDX) stand-in: texture filters.
package com.badlogic.gdx.graphics;

/**
 * Two values only, where libGDX also has mipmap filters.
 */
public enum o { Nearest, Linear }
