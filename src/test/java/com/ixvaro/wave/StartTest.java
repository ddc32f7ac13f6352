/*
 * Checks that a home and a preview engine on one service share one renderer, that frames keep
 * being drawn while the looper runs, and that u_projTrans carries the renderer's scale matrix.
 */
package com.ixvaro.wave;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void homeAndPreviewShareOneRendererThatDrawsFrames() throws Exception {
		LwpService service = Wallpaper.service();
		Wallpaper.attach(service, false);
		Wallpaper.attach(service, true);
		WallpaperRenderer renderer = LwpService.instance;
		assertSame(renderer, LwpService.instances[0]);
		assertSame(renderer, LwpService.instances[1]);
		assertEquals("texture/a", renderer.textureFolder);
		int renders = Ripple.mesh.renders;
		Wallpaper.idle(300);
		assertTrue(Ripple.mesh.renders > renders);
		assertArrayEquals(renderer.scaleMatrix.val, (float[]) renderer.shader.uniforms.get("u_projTrans"), 0);
	}
}
