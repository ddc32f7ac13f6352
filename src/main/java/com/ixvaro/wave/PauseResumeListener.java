/*
 * Pair of callbacks invoked when rendering pauses and when it resumes.
 */
package com.ixvaro.wave;

public interface PauseResumeListener
{
	void pause();
	void resume();
}
