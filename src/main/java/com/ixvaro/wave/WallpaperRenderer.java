/*
 * Draws a live wallpaper background through a fragment shader generated from settings, applied to
 * the Ripple mesh. It adds a timed crossfade between background slides, accelerometer parallax,
 * moving particles, pooled touch effects and periodic random ripples. a() loads assets and runs
 * the first settings load and layout, but only when the package name has 15 characters. a(width,
 * height) reloads settings or rebuilds layout as needed, and b() renders each frame. a(x, y), b(x,
 * y) and a(velocityX) react to input by starting ripples, repelling particles, spawning effects
 * and animating flings. FrameLimiter reasons are raised and released throughout to set the frame
 * pacing that b() sleeps by.
 */
package com.ixvaro.wave;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.preference.PreferenceManager;

import com.alivewallpaperappinfo.ActivitySetting;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.aa;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;
import java.util.Random;

public final class WallpaperRenderer implements c_2, com.badlogic.gdx.d.b, PauseResumeListener
{
	/**
	 * Raw tilt readings, public and static so they can be written from outside. b() smooths them
	 * each frame and onTiltChanged tests them.
	 */
	public static float tiltX = 0;
	public static float tiltY = 0;
	public static float tiltZ = 0;
	/**
	 * Time in ms of the last a(x, y) input. pause() keeps the accelerometer registered if it was
	 * under 2000 ms ago.
	 */
	public static long lastInputTime = 0L;

	Context context;
	String packageName;
	y batch;
	com.badlogic.gdx.graphics.g2d.i particleEffect;
	com.badlogic.gdx.graphics.g2d.j particlePool;
	/**
	 * Effect instances taken from particlePool by b(x, y). drawParticles removes the finished
	 * ones.
	 */
	a_2 activeParticles;
	com.badlogic.gdx.f.a.h stage;
	com.badlogic.gdx.f.a.e bgActor;
	com.badlogic.gdx.f.a.e scrollActor;
	com.badlogic.gdx.f.a.e parallaxActor;

	com.badlogic.gdx.f.a.b.b overlay2;
	
	SharedPreferences prefs;
	/**
	 * Wall-clock ms taken after the previous frame's pacing sleep.
	 */
	long lastFrameTime;

	final SensorManager sensorManager;
	final Sensor accelerometer;

	/**
	 * Sensor
	 */
	SensorEventListener sensorListener = new AccelerometerListener(this);

	// Scene
	float offsetX;
	/**
	 * Background displacement as a fraction of the background actor size, handed to Ripple.update
	 * each frame.
	 */
	float offsetY;

	/**
	 * Slider
	 */
	BackgroundTextures backgroundTextures;
	
	/**
	 * Crossfade timer. It gains a third of the frame delta per frame and wraps to 0.001 after
	 * passing 5. Clamped to 0.001–0.999, it is the blend alpha. Example: 1.5 s after a wrap it
	 * reads 0.501.
	 */
	float slideTimer = -0.5f;
	int currentSlot = 0;
	int nextSlot = 0;
	int currentTexture = 0;
	int nextTexture = 1;
	int[] slideIds = new int[1];
	/**
	 * A value above 1 turns on the slide shader feature, the autoBG frame reason and the
	 * two-texture crossfade.
	 */
	int slideCount = 1;

	/**
	 * Shader
	 */
	com.badlogic.gdx.graphics.glutils.m shader;
	/**
	 * Uniform locations, looked up again after every shader rebuild because each reload compiles a
	 * new program.
	 */
	int texture0Loc;
	int texture1Loc;
	int mat4Loc;
	int lightLoc;
	int alphaLoc;
	int projTransLoc;

	/**
	 * Settings
	 */
	boolean powerSaving;
	boolean scrollEnabled;
	float scale = 1;
	boolean parallaxEnabled;
	boolean bgSmooth;
	boolean localImage;
	boolean rippleEnabled;
	boolean rippleDrag;
	boolean invertColor;
	boolean autoColor;
	boolean particleEnabled;
	boolean particleTouch;
	boolean effectEnabled;
	int particlePath;
	int colorSelect;
	
	int rippleSize;
	
	int particleQuantity;
	float particleSize;
	/**
	 * At 10 the brightness feature is left out. Any other value sets u_light to brightness × 0.05
	 * + 0.5, e.g. 14 gives 1.2.
	 */
	int brightness;
	float particleSpeed;
	/**
	 * In a(x, y), values 1, 2 and 3 play drop1, drop2 and pan. Any other value plays nothing.
	 */
	int rippleSound;

	/**
	 * Particle
	 */
	ParticleLayer particleSystem;

	/**
	 * True while tiltX or tiltY exceeds 1, so onTiltChanged acts only when that state changes.
	 */
	boolean parallaxTriggered;
	/**
	 * True from the first effect spawned by b(x, y) until b() finds the active list empty.
	 */
	boolean particleStarted;
	/**
	 * Reciprocals of the background actor size from rebuildLayout, turning pixel offsets into
	 * fractions.
	 */
	float invWidth;
	float invHeight;

	/**
	 * Fling step count chosen in rebuildLayout: 4, 6 or 8.
	 */
	int scrollSteps = 4;
	/**
	 * Background actor position right after layout. Per-frame offsets are measured from it.
	 */
	float originX;
	float originY;
	/**
	 * Seconds since the last random ripple. A new one drops once it reaches 6.
	 */
	float rippleTimer = 0;
	/**
	 * Counts down after each drop. Once below 0, b() releases the ripple frame reason.
	 */
	float rippleLife = 2;

	com.badlogic.gdx.graphics.n itemTexture;
	com.badlogic.gdx.b.c drop1Sound;
	com.badlogic.gdx.b.c drop2Sound;
	com.badlogic.gdx.b.c panSound;

	/**
	 * Replaced in a() by a subfolder picked from the screen size.
	 */
	String textureFolder = "texture";

	float[] smoothedTilt = {0, 0, 0};

	Matrix4 scaleMatrix = new Matrix4();
	/**
	 * Point of the last tap or ripple, used by startRipple to throttle drag ripples by distance.
	 */
	float lastTouchX = 0;
	float lastTouchY = 0;
	/**
	 * Reused vector that carries each drop position to Ripple.drop.
	 */
	aa rippleOffset = new aa();
	Random random = new Random();

	/**
	 * Constructor
	 */
	WallpaperRenderer(Context context)
	{
		this.context = context;
		packageName = this.context.getPackageName();
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Becomes the holder's listener, so WallpaperEngine's a and b reach resume() and pause()
		// here. A later renderer would replace this one.
		LwpService.engineHolder.listener = this;
	}

	@Override
	public final void pause()
	{
		// Unregister failures are swallowed. Within 2 s of input the sensor stays registered.
		if (System.currentTimeMillis() - lastInputTime > 2000)
		{
			try { sensorManager.unregisterListener(sensorListener, accelerometer); } catch (Exception e) {}
		}
	}

	@Override
	public final void resume()
	{
		// Registers only with parallax on, under the same condition that loadSettings uses.
		if (parallaxEnabled) sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public final void a()
	{
		/**
		 * Check package name
		 */
		if (packageName.length() == 15)
		{
			/**
			 * Select folder
			 */
			if (com.badlogic.gdx.g.b.b() > 1500 || com.badlogic.gdx.g.b.a() > 1500)
			{
				// a
				textureFolder = "texture/a";
			}
			else if (com.badlogic.gdx.g.b.b() > 700 || com.badlogic.gdx.g.b.a() > 700)
			{
				// b
				textureFolder = "texture/b";
			}
			else
			{
				// c
				textureFolder = "texture/c";
			}

			/**
			 * Load texture
			 */
			itemTexture = new com.badlogic.gdx.graphics.n(new AssetFile("item/item.png", context, 76));
			// Linear filtering for minification and magnification of the particle texture.
			itemTexture.a(com.badlogic.gdx.graphics.o.Linear, com.badlogic.gdx.graphics.o.Linear);
			drop1Sound = com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.b("sound/drop1.ogg"));
			drop2Sound = com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.b("sound/drop2.ogg"));
			panSound = com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.b("sound/pan.ogg"));
			backgroundTextures = new BackgroundTextures(this.context, packageName.length());
			batch = new y();
			particleEffect = new com.badlogic.gdx.graphics.g2d.i();
			// The effect definition comes from item/item.p, with its images looked up in the item
			// folder. The pool creates instances from it.
			particleEffect.a(com.badlogic.gdx.g.e.b("item/item.p"), com.badlogic.gdx.g.e.b("item"));
			particlePool = new com.badlogic.gdx.graphics.g2d.j(particleEffect);
			activeParticles = new a_2();
			stage = new com.badlogic.gdx.f.a.h();
			bgActor = new com.badlogic.gdx.f.a.e();
			scrollActor = new com.badlogic.gdx.f.a.e();
			parallaxActor = new com.badlogic.gdx.f.a.e();
			overlay2 = new com.badlogic.gdx.f.a.b.b();
			// Settings must load before layout: rebuildLayout reads scale, rippleEnabled,
			// rippleSize and the textures that loadSettings loads.
			loadSettings();
			rebuildLayout();
			// Installs an input wrapper around this object, which implements the gesture callbacks
			// further down.
			com.badlogic.gdx.g.d.a(new com.badlogic.gdx.d.a(this));
		}
	}

	@Override
	public final void a(int width, int height)
	{
		// Every resize marks scrolling ready again, whether or not a fling's FlingEnd has run.
		SceneState.scrollReady = true;
		com.badlogic.gdx.g.g.glViewport(0, 0, width, height);
		// A settings change reloads everything. Otherwise only a real size change rebuilds the
		// layout, so a repeat call with the same size just resets the viewport.
		if (ActivitySetting.settingsChanged)
		{
			SceneState.setScreenSize(width, height);
			loadSettings();
			rebuildLayout();
		}
		else if (SceneState.screenWidth != width || SceneState.screenHeight != height)
		{
			SceneState.setScreenSize(width, height);
			rebuildLayout();
		}
	}

	/**
	 * Reload settings
	 */
	private void loadSettings()
	{
		// The stage and actors are cleared here. bgActor and parallaxActor are added back at the
		// end.
		stage.d();
		stage.b();
		bgActor.c();
		scrollActor.c();
		parallaxActor.c();
		overlay2.c();

		SharedPreferences p = prefs;
		// Each read falls back to its default when the stored value has another type or its string
		// does not parse. Example: a stored "abc" quantity yields 50.
		try {powerSaving = p.getBoolean("settings_saving_key", true);} catch (Exception e) {powerSaving = true;}
		try {brightness = p.getInt("settings_Brightness_key", 10);} catch (Exception e) {brightness = 10;}
		try {scrollEnabled = p.getBoolean("settings_scroll_key", true);} catch (Exception e) {scrollEnabled = true;}
		try {parallaxEnabled = p.getBoolean("settings_parallax_key", false);} catch (Exception e) {parallaxEnabled = false;}
		try {bgSmooth = p.getBoolean("settings_bg_smooth_key", true);} catch (Exception e) {bgSmooth = true;}
		try {localImage = p.getBoolean("settings_localimage_key", false);} catch (Exception e) {localImage = false;}
		try {rippleEnabled = p.getBoolean("settings_ripple_key", true);} catch (Exception e) {rippleEnabled = true;}
		try {rippleDrag = p.getBoolean("settings_ripple_drag", true);} catch (Exception e) {rippleDrag = true;}
		try {rippleSound = Integer.parseInt(p.getString("settings_ripple_sound_select", "0"));} catch (Exception e) {rippleSound = 0;}
		try {rippleSize = Integer.parseInt(p.getString("settings_ripple_size_key", "55"));} catch (Exception e) {rippleSize = 55;}
		try {invertColor = p.getBoolean("settings_invert_color_key", false);} catch (Exception e) {invertColor = false;}
		try {autoColor = p.getBoolean("settings_auto_color_key", true);} catch (Exception e) {autoColor = true;}
		try {colorSelect = Integer.parseInt(p.getString("settings_color_select_key", "0"));} catch (Exception e) {colorSelect = 0;}
		try {particleEnabled = p.getBoolean("settings_particle_key", true);} catch (Exception e) {particleEnabled = true;}
		try {particleTouch = p.getBoolean("settings_particle_touch_key", true);} catch (Exception e) {particleTouch = true;}
		try {particlePath = Integer.parseInt(p.getString("settings_particle_path_key", "0"));} catch (Exception e) {particlePath = 0;}
		try {particleQuantity = Integer.parseInt(p.getString("settings_particle_quantity", "50"));} catch (Exception e) {particleQuantity = 50;}
		try {particleSize = Float.parseFloat(p.getString("settings_particle_size", "1.0"));} catch (Exception e) {particleSize = 1f;}
		try {particleSpeed = Float.parseFloat(p.getString("settings_particle_speed", "5"));} catch (Exception e) {particleSpeed = 5f;}
		try {effectEnabled = p.getBoolean("settings_effect_key", false);} catch (Exception e) {effectEnabled = false;}

		// Each FrameLimiter reason stays active while its feature needs steady frames. With power
		// saving, the scroll, parallax, ripple and particle reasons start off; a(x, y),
		// onTiltChanged, b() and b(x, y) raise them later.
		if (scrollEnabled && !powerSaving) FrameLimiter.setActive(FpsReason.scroll, true);
		else FrameLimiter.setActive(FpsReason.scroll, false);
		if (parallaxEnabled && !powerSaving) FrameLimiter.setActive(FpsReason.parallax, true);
		else FrameLimiter.setActive(FpsReason.parallax, false);
		if (slideCount > 1) FrameLimiter.setActive(FpsReason.autoBG, true);
		else FrameLimiter.setActive(FpsReason.autoBG, false);
		if (rippleEnabled && !powerSaving) FrameLimiter.setActive(FpsReason.ripple, true);
		else FrameLimiter.setActive(FpsReason.ripple, false);
		if (autoColor) FrameLimiter.setActive(FpsReason.autoColor, true);
		else FrameLimiter.setActive(FpsReason.autoColor, false);
		if (particleEnabled) FrameLimiter.setActive(FpsReason.light, true);
		else FrameLimiter.setActive(FpsReason.light, false);
		if (effectEnabled && !powerSaving) FrameLimiter.setActive(FpsReason.particle, true);
		else FrameLimiter.setActive(FpsReason.particle, false);

		// Features are added under the same conditions b() uses to upload their uniforms, keeping
		// the declarations and the uploads in step.
		ShaderBuilder s = new ShaderBuilder();
		if (slideCount > 1) s.add(ShaderFeature.slide);
		if (autoColor || invertColor || colorSelect != 0) s.add(ShaderFeature.color);
		if (brightness != 10) s.add(ShaderFeature.brightness);

		com.badlogic.gdx.graphics.glutils.m.a = false;
		String vert = "attribute vec4 a_position;\nattribute vec2 a_texCoord0;\n\nvarying vec2 v_texCoord;\n\nuniform mat4 u_projTrans;\n\nvoid main(){\n   v_texCoord = a_texCoord0;\n   gl_Position = u_projTrans * a_position;\n}";
		// The feature body sits between the base sample and the final write, so it works on
		// texFragBase, which becomes the output colour.
		String frag = "#ifdef GL_ES\nprecision mediump float;\n#endif\nvarying vec2 v_texCoord;\nuniform sampler2D u_texture0;\n"
				+ s.declarations
				+ "void main(){\nvec4 texFrag0 = texture2D(u_texture0, v_texCoord);\nvec4 texFragBase = texFrag0;\n"
				+ s.body + "gl_FragColor = texFragBase;}";
		if (shader != null) shader.f();
		shader = new com.badlogic.gdx.graphics.glutils.m(vert, frag);
		// Looked up fresh because these locations belong to the program just created.
		texture0Loc = shader.c("u_texture0");
		texture1Loc = shader.c("u_texture1");
		mat4Loc = shader.c("u_mat4");
		lightLoc = shader.c("u_light");
		alphaLoc = shader.c("u_alpha");
		projTransLoc = shader.c("u_projTrans");

		// With parallax the background is zoomed 1.15 times to leave margins for the tilt shift.
		// Example: a 1000-pixel base width becomes 1150, with a 75-pixel margin on each side.
		if (parallaxEnabled) scale = 1.15f;
		else scale = 1f;

		// Diagonal matrix that scales x and y by scale, zeroes z and keeps w. It is uploaded as
		// u_projTrans.
		float M4[] = {scale, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
		scaleMatrix.a(M4);
		if (parallaxEnabled) sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		// Uses the folder picked in a() and the scale just set, so it must come after the scale
		// update.
		backgroundTextures.load(textureFolder, slideIds, ".jpg", bgSmooth, scale);
		if (particleEnabled)
		{
			// The old layer is dropped and a new one is filled with particleQuantity particles,
			// sized by g.b.d() times particleSize.
			if (particleSystem != null) particleSystem = null;
			particleSystem = new ParticleLayer(itemTexture, parallaxActor);
			
			particleSystem.populate(particleQuantity, com.badlogic.gdx.g.b.d() * particleSize);
			// Paths are set up over the scaled background size, so particles can cover the
			// margins.
			SceneState.setupParticles(particleSystem, particlePath, backgroundTextures.scaledWidth, backgroundTextures.scaledHeight, particleSpeed);
		}

		// Only these two actors go back on the stage. scrollActor is positioned in rebuildLayout
		// but not added.
		stage.a(bgActor);
		stage.a(parallaxActor);

		// Cleared so the next resize only rebuilds the layout if the size changed.
		ActivitySetting.settingsChanged = false;
	}

	private void rebuildLayout()
	{
		bgActor.b();
		Ripple.setup(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b(), backgroundTextures.textureWidth, backgroundTextures.textureHeight, rippleEnabled, rippleSize);
		BackgroundTextures t = backgroundTextures;
		// The size comes from the first texture when it exists. Otherwise the previous values are
		// kept.
		if (t.textures[0] != null)
		{
			t.textureWidth = t.textures[0].j();
		}
		if (t.textures[0] != null)
		{
			t.textureHeight = t.textures[0].k();
		}
		t.baseWidth = BackgroundTextures.computeBaseWidth(t.textureWidth, t.textureHeight);
		t.baseHeight = BackgroundTextures.computeBaseHeight(t.textureWidth, t.textureHeight);
		t.scaledWidth = scale * t.baseWidth;
		t.scaledHeight = scale * t.baseHeight;
		// Each margin is half the extra size that the zoom adds. Example: base 1080 at scale 1.15
		// gives 1242 and a margin of 81.
		t.marginX = (t.scaledWidth - t.baseWidth) * 0.5f;
		t.marginY = (t.scaledHeight - t.baseHeight) * 0.5f;
		bgActor.c(backgroundTextures.scaledWidth, backgroundTextures.scaledHeight);
		// Centres the background on screen. Example: 1242 wide on a 1080-pixel screen starts at x
		// = -81.
		bgActor.a((com.badlogic.gdx.g.b.a() - bgActor.g()) / 2, (com.badlogic.gdx.g.b.b() - bgActor.h()) / 2);
		// Places scrollActor at the unzoomed area inside the margins.
		scrollActor.a(bgActor.e() + backgroundTextures.marginX, bgActor.f() + backgroundTextures.marginY);
		invWidth = 1f / bgActor.g();
		invHeight = 1f / bgActor.h();
		// Records the centred position that b() measures fling and parallax offsets from.
		originX = bgActor.e();
		originY = bgActor.f();

		// scroll steps grow with the background width
		if (backgroundTextures.baseWidth / SceneState.baseSize > 1.9f)
		{
			scrollSteps = 8;
		}
		else if (backgroundTextures.baseWidth / SceneState.baseSize > 1.2f)
		{
			scrollSteps = 6;
		}
		else
		{
			scrollSteps = 4;
		}
		// Example: a base width 2.5 times baseSize gives 8 steps, 1.5 times gives 6, and 1.0 times
		// gives 4.
		SceneState.setScrollSteps(scrollSteps, backgroundTextures.baseWidth);

		stage.e().a((float) com.badlogic.gdx.g.b.a(), (float) com.badlogic.gdx.g.b.b());
		stage.e().a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		batch.g_3.a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
	}

	/**
	 * 主要绘制逻辑
	 */
	@Override
	public final void b()
	{
		com.badlogic.gdx.g.g.glClearColor(0, 0, 0, 1); // 清屏幕
		com.badlogic.gdx.g.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		/**
		 * 动态fps，节省电力
		 */
		long frameDelay = FrameLimiter.frameDelay;
		// Sleeps off whatever remains of FrameLimiter.frameDelay, e.g. a 33 ms delay after 20 ms
		// elapsed sleeps 13 ms. Time is read again after sleeping, so the next delta starts here.
		long now = System.currentTimeMillis();
		long delta = now - lastFrameTime;
		if (frameDelay > delta) try { Thread.sleep(frameDelay - delta); } catch (Exception e) {e.printStackTrace();}
		lastFrameTime = System.currentTimeMillis();

		/**
		 * 视差效果
		 */
		if (parallaxEnabled)
		{
			/**
			 * 低通过滤器，慢慢变化
			 */
			float[] input = {tiltX, tiltY, tiltZ};
			float ALPHA = 0.1f;
			int i = 0;
			// Each frame moves the smoothed value a tenth of the way to the reading. Example:
			// heading from 0 toward 5, it reads 0.5 and then 0.95.
			for (float v : input) {smoothedTilt[i] = ((1 - ALPHA) * smoothedTilt[i]) + (ALPHA * v); i++;}

			/** 横屏、竖屏幕 **/
			if (com.badlogic.gdx.g.b.a() < com.badlogic.gdx.g.b.b())
			{
				// Portrait: tiltX shifts horizontally. The vertical shift is (10 - |tiltY|) × 0.1
				// × marginY, the full margin at 0, and it shrinks as |tiltY| grows. In offsetY,
				// originY cancels out, leaving bgActor.f() plus half the height excess.
				offsetX = ((bgActor.e() - originX) + (smoothedTilt[0] * backgroundTextures.marginX * ALPHA)) * invWidth;
				offsetY = ((bgActor.f() - originY + originY + (bgActor.h() - com.badlogic.gdx.g.b.b()) / 2) + ((10 - Math.abs(smoothedTilt[1])) * backgroundTextures.marginY * ALPHA)) * invHeight;
				parallaxActor.a(bgActor.e() - smoothedTilt[0] * ALPHA * backgroundTextures.marginX, bgActor.f() - (10 - Math.abs(smoothedTilt[1])) * ALPHA * backgroundTextures.marginY);
			}
			else
			{
				// Landscape swaps the axes: tiltY drives the horizontal shift and tiltX the
				// vertical one.
				offsetX = ((bgActor.e() - originX) + (smoothedTilt[1] * backgroundTextures.marginX * ALPHA)) * invWidth;
				offsetY = ((bgActor.f() - originY + originY + (bgActor.h() - com.badlogic.gdx.g.b.b()) / 2) + ((10 - Math.abs(smoothedTilt[0])) * backgroundTextures.marginY * ALPHA)) * invHeight;
				parallaxActor.a(bgActor.e() - smoothedTilt[1] * ALPHA * backgroundTextures.marginX, bgActor.f() - (10 - Math.abs(smoothedTilt[0])) * ALPHA * backgroundTextures.marginY);
			}
		}
		else
		{
			/** disable **/
			offsetX = (bgActor.e() - originX) * invWidth;
			// Without parallax, the offset only reflects how far a fling has moved the background.
			offsetY = (bgActor.f() - originY) * invHeight;
			parallaxActor.a(bgActor.e(), bgActor.f());
		}
		if (rippleEnabled)
		{
			/**
			 * 投石水波纹
			 */
			rippleLife -= com.badlogic.gdx.g.b.c();
			// Every 6 s a forced drop lands at a random screen point and raises the ripple reason.
			// rippleLife, reset to 2 by each drop, releases the reason 2 s after the latest drop.
			if (rippleTimer < 6)
			{
				rippleTimer += com.badlogic.gdx.g.b.c();
			}
			else
			{
				FrameLimiter.setActive(FpsReason.ripple, true);
				rippleTimer = 0;
				float x = random.nextFloat() * com.badlogic.gdx.g.b.a();
				float y = random.nextFloat() * com.badlogic.gdx.g.b.b();
				startRipple(x, y, true);
			}
			if (rippleLife < 0) FrameLimiter.setActive(FpsReason.ripple, false);
		}
		// Runs even with ripples off, receiving the flag and the current offsets.
		Ripple.update(rippleEnabled, offsetX, offsetY);
		shader.d();
		shader.a(projTransLoc, scaleMatrix);
		if (slideCount > 1)
		{
			BackgroundTextures t = backgroundTextures;
			// Once t.assets.a() returns true, the slides after the first are fetched from the
			// asset manager a single time.
			if (t.assets.a() && !t.loaded)
			{
				for (int i = 1; i < t.textures.length; i++)
				{
					t.textures[i] = t.assets.a(t.pathPrefix + t.fileNames[i] + t.extension);
				}
				t.loaded = true;
			}
			if (t.loaded)
			{
				// The timer wraps every 15 s. The alpha climbs from 0.001 to 0.999 over about 3 s,
				// then holds until the wrap. Example with 3 slides: currentSlot 2 wraps to 0 and
				// nextSlot becomes 1.
				slideTimer += com.badlogic.gdx.g.b.c() / 3.0f;
				if (slideTimer > 5.0f)
				{
					slideTimer = 0.001f;
					currentSlot++;
					if (currentSlot >= slideCount) currentSlot = 0;
					nextSlot = currentSlot + 1;
					if (nextSlot >= slideCount) nextSlot = 0;
					currentTexture = slideIds[currentSlot];
					nextTexture = slideIds[nextSlot];
				}
				// The next slide is bound to unit 1 and the current one to unit 0. The two
				// samplers and alpha are uploaded for the slide feature.
				backgroundTextures.textures[nextSlot].a(1);
				shader.a(texture1Loc, 1);
				backgroundTextures.textures[currentSlot].a(0);
				shader.a(texture0Loc, 0);
				shader.a(alphaLoc, slideTimer > 0.999f ? 0.999f : slideTimer < 0.001f ? 0.001f : slideTimer);
			}
			else
			{
				// Until the slides are ready, only the first texture is drawn. t.assets.b() is
				// called if that file is not reported loaded, and the timer is held at -0.5, so
				// the first wrap comes 16.5 s after readiness.
				if (!t.assets.c(t.pathPrefix + t.fileNames[0] + t.extension))
				{
					t.assets.b();
				}
				t.textures[0].a(0);
				slideTimer = -0.5f;
			}
		}
		else
		{
			BackgroundTextures t = backgroundTextures;
			if (!t.assets.c(t.pathPrefix + t.fileNames[0] + t.extension))
			{
				t.assets.b();
			}
			t.textures[0].a(0);
			slideTimer = -0.5f;
		}

		// Uploads happen under the same conditions that added the matching shader features in
		// loadSettings.
		if (autoColor || invertColor || colorSelect != 0) shader.a(mat4Loc, Ripple.colorMatrix(colorSelect, invertColor, autoColor));
		if (brightness != 10) shader.a(lightLoc, brightness * 0.05f + 0.5f);
		// The background is drawn as Ripple.mesh triangles using this program.
		Ripple.mesh.a(shader, GLES20.GL_TRIANGLES);
		com.badlogic.gdx.graphics.glutils.m.e();

		// Particle state updates first, then the stage gets the frame delta and draws, and the
		// pooled effects draw last.
		SceneState.updateParticles(particleEnabled, particleSystem, backgroundTextures.scaledWidth, backgroundTextures.scaledHeight, scale, particlePath);
		stage.a(com.badlogic.gdx.g.b.c());
		stage.a();
		drawParticles(effectEnabled, batch, activeParticles);
		// Resets once every effect has finished, so the next b(x, y) raises the particle reason
		// again.
		if (activeParticles.b == 0) particleStarted = false;
	}

	public final void onTiltChanged()
	{
		// Raises the parallax reason once when tiltX or tiltY passes 1. Under power saving it
		// drops the reason once both fall back; otherwise the reason stays as loadSettings left
		// it.
		if (parallaxEnabled)
		{
            // 设置到达极限的状态
			if (tiltX > 1 || tiltY > 1)
			{
				if (!parallaxTriggered)
				{
					FrameLimiter.setActive(FpsReason.parallax, true);
					parallaxTriggered = true;
				}
			}
            // 重新设置状态
			else
			{
				if (parallaxTriggered)
				{
					parallaxTriggered = false;
					if (powerSaving) FrameLimiter.setActive(FpsReason.parallax, false);
				}
			}
		}
	}

	/**
	 * 画粒子
	 */
	private static void drawParticles(boolean effectEnabled, y batch, a_2 particles)
	{
		// Finished effects are removed through the iterator and then get d(). The particle reason
		// is released when the list becomes empty.
		if (effectEnabled && particles.b != 0)
		{
			batch.a();
			for (Iterator<com.badlogic.gdx.graphics.g2d.k> iterator = particles.iterator(); iterator.hasNext();)
			{
				com.badlogic.gdx.graphics.g2d.k particle = iterator.next();
				particle.a(batch, com.badlogic.gdx.g.b.c());
				if (particle.b())
				{
					iterator.remove();
					particle.d();
				}
			}
			if (particles.b == 0) FrameLimiter.setActive(FpsReason.particle, false);
			batch.b();
		}
	}

	private void startRipple(float x, float y, boolean force)
	{
		// Unforced drops need a move over 2.3% of baseSize on either axis. Example: baseSize 1000
		// needs more than 23 pixels.
		float lastInterval = SceneState.baseSize * .023f;
		float dx = Math.abs(x - lastTouchX);
		float dy = Math.abs(y - lastTouchY);

		if (dx > lastInterval || dy > lastInterval || force)
		{
			rippleLife = 2;
			// Maps the screen point into the unzoomed background and then into ripple space.
			// Example: at scale 1.15 on a 1000-pixel width, x = 900 gives ((0.9 - 0.5) / 1.15 +
			// 0.5) × 1000 ≈ 847.8.
			float rippleOffsetX = ((x / com.badlogic.gdx.g.b.a() - 0.5f) / scale + 0.5f) * com.badlogic.gdx.g.b.a();
			float rippleOffsetY = ((y / com.badlogic.gdx.g.b.b() - 0.5f) / scale + 0.5f) * com.badlogic.gdx.g.b.b();
			rippleOffset.a(rippleOffsetX * rippleSize / SceneState.baseSize, rippleOffsetY * rippleSize / SceneState.baseSize, 0);
			Ripple.drop(rippleOffset);
			lastTouchX = x;
			lastTouchY = y;
		}
	}

	@Override
	public final boolean a(float x, float y)
	{
		// Recorded so pause() keeps the sensor registered for 2 s afterwards.
		lastInputTime = System.currentTimeMillis();
		if (rippleEnabled) FrameLimiter.setActive(FpsReason.ripple, true);
		SceneState.touchX = x;
		if (scrollEnabled) FrameLimiter.setActive(FpsReason.scroll, true);
		if (particleEnabled && particleTouch)
		{
			for (com.badlogic.gdx.f.a.b.b particle : particleSystem.particles)
			{
				float centreX = particle.e() + particle.g() / 2;
				float centreY = particle.f() + particle.h() / 2;
				// The touch point is converted to parallaxActor-local coordinates with y flipped.
				// Hit particles move toward repelX/repelY over particleSpeed × 4 × frame delta.
				SceneState.computeRepel(x - parallaxActor.e(), com.badlogic.gdx.g.b.b() - y - parallaxActor.f(), centreX, centreY);
				if (SceneState.repelHit)
				{
					/** 画粒子移动速度 **/
					particle.a(com.badlogic.gdx.f.a.a.a.a(SceneState.repelX - particle.g() / 2, SceneState.repelY - particle.h() / 2, particleSpeed * 4 * com.badlogic.gdx.g.b.c(), null));
				}
			}
		}
		// Stored before the forced drop, so later drag ripples measure their distance from this
		// tap.
		lastTouchX = x;
		lastTouchY = y;
		if (rippleEnabled)
		{
			startRipple(x, y, true);
			switch (rippleSound)
			{
				case 1:
				drop1Sound.a();
				break;
				case 2:
				drop2Sound.a();
				break;
				case 3:
				panSound.a();
				break;
			}
		}
		return false;
	}

	@Override
	public final boolean b(float x, float y)
	{
		if (effectEnabled)
		{
			// Only the first spawn raises the particle reason. drawParticles releases it when the
			// list empties.
			if (!particleStarted)
			{
				FrameLimiter.setActive(FpsReason.particle, true);
				particleStarted = true;
			}
			com.badlogic.gdx.graphics.g2d.k particle = particlePool.b();
			// Screen y is flipped to y-up by subtracting it from the height.
			particle.a(x, com.badlogic.gdx.g.b.b() - y);
			activeParticles.a(particle);
		}
		// Drag ripples are not forced, so startRipple throttles them by distance.
		if (rippleEnabled && rippleDrag) startRipple(x, y, false);
		return false;
	}

	@Override
	public final boolean a(float velocityX)
	{
		// scrollReady stays false from the start of a fling until FlingEnd runs at its
		// end, so flings never overlap.
		if (scrollEnabled && SceneState.scrollable && SceneState.scrollReady)
		{
			// computeFling sets flingActive and flingDistance from the velocity and step count.
			SceneState.computeFling(velocityX, scrollSteps);
			if (SceneState.flingActive)
			{
				SceneState.scrollReady = false;
				float endX = bgActor.e() + SceneState.flingDistance;
				float endY = bgActor.f();
				// The move is horizontal only and lasts 30 frame deltas, e.g. 0.5 s at 60 fps.
				float time = 30 * com.badlogic.gdx.g.b.c();
				com.badlogic.gdx.math.d interpolator = com.badlogic.gdx.math.d.q;
				com.badlogic.gdx.f.a.a.e move = com.badlogic.gdx.f.a.a.a.a(endX, endY, time, interpolator);
				// The move and the FlingEnd run form one sequence, so FlingEnd executes after the
				// move completes.
				FlingEnd onDone = new FlingEnd(this);
				com.badlogic.gdx.f.a.a.j run = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.j.class);
				run.a(onDone);
				bgActor.a(com.badlogic.gdx.f.a.a.a.a(move, run));
			}
		}
		return false;
	}
}
