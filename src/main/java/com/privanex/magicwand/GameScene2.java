/*
 * Builds a scene with a centred wand sprite and four effect modes, which sliderStep 0 to 3
 * selects. Mode 0 shows five spinning rings and two chains, mode 1 an animated ball, mode 2 a
 * sprite batch, and mode 3 three rotating sprites. initScene loads the textures, atlases, music
 * and sounds. The constructor then creates each effect sprite hidden, attaches it with a z-order,
 * and hands touches to GameTouchListener and per-frame work to WandSceneUpdateHandler. startMode
 * reveals one mode's sprites and starts its music and vibration, and onContinue pauses and hides
 * them again. Lasers come from a pool through obtainLaser and go back through recycleLaser.
 */
package com.privanex.magicwand;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Uses the activity, sliderStep, isActive, pressed, tileCount and vibratePattern members it
 * inherits from MainMenuScene.
 */
public final class GameScene2 extends MainMenuScene {

    /**
     * These atlases hold the chain, mode-selector and ball animations. Each one is packed and
     * loaded in initScene.
     */
    private BuildableBitmapTextureAtlas chainAtlas;
    private BuildableBitmapTextureAtlas electricityAtlas;
    private BuildableBitmapTextureAtlas modeAtlas;
    private Music electricityMusic;
    /**
     * onContinue plays this when the ball shrinks in mode 1. It stays null if audio loading fails,
     * which is why onContinue checks it first.
     */
    Sound electricitySound;

    Sound laserSound;

    private Music gearMusic;

    TiledTextureRegion electricityTiles;

    private LaserPool laserPool;
    private Music spiralMusic;
    /**
     * Holds five spark sound variants, filled in order in initScene.
     */
    Sound[] sparkSounds;
    final MainActivity activity3;
    long cycleStartTime = 0;
    long strobeDelay = 70;
    long chainDelay = 25;
    long lastChainTime = 0;
    /**
     * When startMode enters a mode and vibration is enabled, that mode's four-value pattern is
     * passed to vibratePattern.
     */
    long[] modeZeroPattern = {100, 1000, 100, 1000};
    long[] modeOnePattern = {120, 320, 120, 320};
    long[] modeTwoPattern = {70, 70, 70, 70};
    long[] modeThreePattern = {120, 80, 250, 100};
    /**
     * Wand size. The constructor centres the wand horizontally with its top at y 510, and the ball
     * is hung on that top edge.
     */
    float wandWidth = 18;
    float wandHeight = 281.88f;
    Sprite wandSprite;
    long spawnInterval = 120;
    boolean isRunning = false;
    public TextureRegion laserRegion;
    public TextureRegion bodyRegion;
    /**
     * Sizes of the centre ring and the four corner rings. ringRotationSpeed is the number of
     * seconds each ring's looping RotationModifier takes for one full turn.
     */
    float ringSize = 400;
    float ringRotationSpeed = 3;
    float cornerRingSize = 100;
    public TextureRegion spiralRegion;
    public TextureRegion gearRegion;
    /**
     * Start of the current press. onContinue turns the time elapsed since this point into
     * chargeLevel.
     */
    long pressStartTime = 0;
    /**
     * Reset to 0.1 each time mode 1 starts.
     */
    float chargeAmount = 0.1f;
    Sprite ringCenter;
    Sprite ringTopLeft;
    Sprite ringBottomLeft;
    Sprite ringTopRight;
    Sprite ringBottomRight;
    float chainWidth = 120;
    float chainHeight = 684;
    TiledTextureRegion chainTiles;
    long sparkInterval = 70;
    long maxSparkDuration = 400;
    /**
     * Both modifiers are reused on electricBall. startMode and onContinue unregister them before
     * any reset or re-registration.
     */
    ScaleModifier pulseModifier;
    AnimatedSprite leftChain;
    long lastSparkTime = 0;
    AnimatedSprite rightChain;

    MoveModifier moveModifier;
    AnimatedSprite electricBall;
    /**
     * Sprite batch for mode 2. It stays hidden and skips updates except between startMode for mode
     * 2 and onContinue.
     */
    SpriteBatch sparkBatch;
    int sparkCount = 0;
    long lastEffectTime = 0;
    Sprite primaryOrb;

    Sprite secondaryOrb;
    Sprite tertiaryOrb;
    TiledTextureRegion modeTiles;
    AnimatedSprite modeSelector;
    /**
     * Colour for mode 2, drawn again from the palette each time that mode starts.
     */
    Color currentColor;
    float ballSize;
    /**
     * Target scale for the ball's shrink in onContinue. It starts at 1, and onContinue keeps it
     * between 0.1 and 0.8.
     */
    float chargeLevel;
    /**
     * While this is true, onContinue leaves the ball alone. Starting mode 1 clears it.
     */
    boolean isCharging;
    long spawnDelay;
    long lastSpawnTime;
    float orbitSpeed;
    float orbSize;
    long lastPulseTime;
    long pulseDelay;
    /**
     * Home position of the ball, read back from electricBall after it is created. Starting mode 1
     * moves the ball back here.
     */
    float ballHomeX;
    float ballHomeY;
    public GameScene2(MainActivity activity) {
        super(activity);
        this.activity3 = activity;
        // The starting color is drawn at random from activity.colorPalette, so that list must be
        // non-empty or nextInt throws.
        this.currentColor = activity.colorPalette.get(activity.random.nextInt(activity.colorPalette.size()));

        // Default timings, sizes and speeds. orbitSpeed and orbSize shape the three mode 3
        // sprites, and ballSize sets the mode 1 ball.
        this.spawnDelay = 50;
        this.lastSpawnTime = 0;
        this.ballSize = 420;
        this.chargeLevel = 1f;
        this.isCharging = false;
        this.orbitSpeed = 4;
        this.orbSize = 300;
        this.lastPulseTime = 0;
        this.pulseDelay = 150;
        this.tileCount = 4;



        // initScene has already run from the parent constructor, so the regions it loaded are set.
        wandSprite = new Sprite(MainActivity.CAMERA_WIDTH / 2f - wandWidth / 2f, 510, wandWidth, wandHeight, this.bodyRegion, activity.vertexBufferManager);
        wandSprite.setZIndex(10);
        attachChild(wandSprite);
        // Создаем спрайты с начальным размером ringSize
        ringCenter = new Sprite(MainActivity.CAMERA_WIDTH / 2f - ringSize / 2f, 110 , ringSize, ringSize, spiralRegion, activity.vertexBufferManager);
        ringCenter.setVisible(false);
        ringCenter.setZIndex(1);
        attachChild(ringCenter);
        // Создаем модифицирователи и применяем к спрайтам:
        RotationModifier rotLeft = new RotationModifier(ringRotationSpeed, 0, 360);
        ringCenter.registerEntityModifier(new LoopEntityModifier(rotLeft));
        // The left corner rings are 100×100 and sit 20 px in from the left edge, at y 20 and y
        // 500.
        ringTopLeft = new Sprite(20, 20, cornerRingSize, cornerRingSize, spiralRegion, activity.vertexBufferManager);
        ringTopLeft.setVisible(false);
        ringTopLeft.setZIndex(1);
        attachChild(ringTopLeft);
        RotationModifier rotRight = new RotationModifier(ringRotationSpeed, 0, 360);
        ringTopLeft.registerEntityModifier(new LoopEntityModifier(rotRight));

        ringBottomLeft = new Sprite(20, 500, cornerRingSize, cornerRingSize, spiralRegion, activity.vertexBufferManager);
        ringBottomLeft.setVisible(false);
        ringBottomLeft.setZIndex(1);
        attachChild(ringBottomLeft);
        RotationModifier rotLeftCorner = new RotationModifier(ringRotationSpeed, 0, 360);
        ringBottomLeft.registerEntityModifier(new LoopEntityModifier(rotLeftCorner));
        // This ring sits at the top right, x = 480 - 100 - 20 = 360, y = 20; it
        // is mirrored and turns the opposite way to its left partner.
        ringTopRight = new Sprite(MainActivity.CAMERA_WIDTH - cornerRingSize - 20, 20, cornerRingSize, cornerRingSize, spiralRegion, activity.vertexBufferManager);
        ringTopRight.setVisible(false);
        ringTopRight.setFlippedHorizontal(true);
        ringTopRight.setZIndex(1);
        attachChild(ringTopRight);
        RotationModifier rotRightCorner = new RotationModifier(ringRotationSpeed, 0, -360);
        ringTopRight.registerEntityModifier(new LoopEntityModifier(rotRightCorner));

        ringBottomRight = new Sprite(MainActivity.CAMERA_WIDTH - cornerRingSize - 20, 500, cornerRingSize, cornerRingSize, spiralRegion, activity.vertexBufferManager);
        ringBottomRight.setVisible(false);
        ringBottomRight.setFlippedHorizontal(true);
        ringBottomRight.setZIndex(1);
        attachChild(ringBottomRight);
        RotationModifier rotCorner = new RotationModifier(ringRotationSpeed, 0, -360);
        ringBottomRight.registerEntityModifier(new LoopEntityModifier(rotCorner));
// для режима 1






        pulseModifier = new VibratingScaleModifier(
                this,
                activity.easeOut2
        );
        // pulseModifier is registered on the ball by onContinue. Both modifiers are built once
        // here and then only reset or unregistered.
        moveModifier = new HideBallModifier(this);





        // The rotation centre (60, 0) is the chain's top midpoint, so the −35° and +35° tilts
        // swing each chain out from its top. The left chain starts 15 px past the left edge.
        leftChain = new AnimatedSprite(-15, 40, chainWidth, chainHeight, this.chainTiles, activity.vertexBufferManager);
        leftChain.setZIndex(0);
        attachChild(leftChain);
        leftChain.setVisible(false);
        leftChain.setScaleCenter(chainWidth / 2f, chainHeight / 2f);
        leftChain.setRotationCenter(chainWidth / 2f, 0);
        leftChain.setRotation(-35);

        // x is CAMERA_WIDTH − 115, so this 120-wide chain runs 5 px past the right edge and
        // mirrors the left chain with the opposite tilt.
        rightChain = new AnimatedSprite(MainActivity.CAMERA_WIDTH - chainWidth + 5, 33, chainWidth, chainHeight, this.chainTiles, activity.vertexBufferManager);
        attachChild(rightChain);
        rightChain.setVisible(false);
        rightChain.setScaleCenter(chainWidth / 2f, chainHeight / 2f);
        rightChain.setRotationCenter(chainWidth / 2f, 0);
        rightChain.setRotation(35);

        // The ball is centred on the wand's top edge: with ballSize 420, y = 510 − 210 = 300, so
        // the ball's centre lies at y 510.
        float ballHomeX = MainActivity.CAMERA_WIDTH / 2f - ballSize / 2f;
        float ballHomeY = wandSprite.getY() - ballSize / 2f;

        electricBall = new DitheredAnimatedSprite(this, ballHomeX, ballHomeY, ballSize, ballSize, this.electricityTiles, activity.vertexBufferManager);
        electricBall.setZIndex(12);
        attachChild(electricBall);
        electricBall.setVisible(false);
        // Rotation and scaling act around the ball's centre (210, 210), so a shrink keeps the ball
        // in place.
        electricBall.setRotationCenter(ballSize/2,ballSize/2);
        electricBall.setScaleCenter(ballSize/2, ballSize/2);
        // The home position used by startMode is held in these fields, not in the locals above.
        this.ballHomeX = electricBall.getX();
        this.ballHomeY = electricBall.getY();
        // The spark batch is built from chainAtlas and kept idle and hidden until mode 2 starts.
        // Its zIndex matches the ball's.
        sparkBatch = new RandomSpriteBatch(this, this.chainAtlas, activity.vertexBufferManager);
        attachChild(sparkBatch);
        sparkBatch.setIgnoreUpdate(true);
        sparkBatch.setVisible(false);
        sparkBatch.setBlendFunction(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        sparkBatch.setZIndex(12);

        FadeOutModifier fadeOutModifier = new FadeOutModifier(this);
        // The three mode 3 sprites share gearRegion and a size of 300. Their x is offset by −80,
        // +90 and +140 from centred. Their scale centres sit in the middle, so the 0.7 and 0.5
        // scales shrink them in place.
        primaryOrb = new DitheredSpriteAt70(this, MainActivity.CAMERA_WIDTH / 2f - orbSize / 2f - 80, orbSize, orbSize, gearRegion, activity.vertexBufferManager);
        primaryOrb.setVisible(false);
        primaryOrb.setZIndex(1);
        attachChild(primaryOrb);
        primaryOrb.setScaleCenter(this.orbSize/2, this.orbSize/2);
        // primaryOrb turns once every orbitSpeed = 4 s. The other two turn the opposite way, once
        // every 4/1.49 ≈ 2.68 s and once every 2 s.
        RotationModifier rotateModifier = new RotationModifier(orbitSpeed, 0, 360);
        primaryOrb.registerEntityModifier(new LoopEntityModifier(rotateModifier));


        // 2) secondaryOrb: смещается по X на +90, размер 70% от основного
        secondaryOrb = new DitheredSpriteAt270(this, MainActivity.CAMERA_WIDTH / 2f - orbSize / 2f + 90, orbSize, orbSize, gearRegion, activity.vertexBufferManager);
        secondaryOrb.setVisible(false);
        secondaryOrb.setZIndex(1);
        attachChild(secondaryOrb);
        secondaryOrb .setScaleCenter(this.orbSize/2, this.orbSize/2);
        secondaryOrb .setScale(0.7f); // 70%
        RotationModifier rotateModifier2 = new RotationModifier(orbitSpeed/1.49f, 0, -360);
        secondaryOrb .registerEntityModifier(new LoopEntityModifier(rotateModifier2));

        // 3) tertiaryOrb: смещается по X на +140, размер 50% от основного
        tertiaryOrb = new DitheredSpriteAt80(this, MainActivity.CAMERA_WIDTH / 2f - orbSize / 2f + 140, orbSize, orbSize, gearRegion, activity.vertexBufferManager);
        tertiaryOrb.setVisible(false);
        tertiaryOrb.setZIndex(1);
        attachChild(tertiaryOrb);
        tertiaryOrb .setScaleCenter(this.orbSize/2, this.orbSize/2);
        tertiaryOrb .setScale(0.5f); // 50%
        RotationModifier rotateModifier3 = new RotationModifier(orbitSpeed/2f, 0, -360);
        tertiaryOrb .registerEntityModifier(new LoopEntityModifier(rotateModifier3));


        // The selector sits at x CAMERA_WIDTH − 60, y 680. Unlike the effects, it is visible and
        // registered as a touch area, and its frame comes from sliderStep so it shows the current
        // mode.
        modeSelector = new TouchToggleSprite(this, MainActivity.CAMERA_WIDTH - 60, 800 - 120, modeTiles, activity.vertexBufferManager);
        attachChild(modeSelector);
        registerTouchArea(modeSelector);
        modeSelector.setCurrentTileIndex(sliderStep);

        // sortChildren applies the zIndex values set above; without it, children are drawn in the
        // order they were attached.
        sortChildren();
        // Touches on the scene go to GameTouchListener, and per-frame logic goes to
        // WandSceneUpdateHandler, both given this scene.
        setOnSceneTouchListener(new GameTouchListener(this));
        registerUpdateHandler(new WandSceneUpdateHandler(this));
    }

    /**
     * The pool item is cast to LaserSprite, so the pool must only hold LaserSprite instances.
     */
    static LaserSprite obtainLaser(GameScene2 gameScene2) {
        return (LaserSprite) gameScene2.laserPool.obtainPoolItem();
    }

    /**
     * Hands a laser back to the pool after making it inert.
     */
    static void recycleLaser(GameScene2 gameScene2, LaserSprite laser) {
        // Throws NullPointerException at once if the scene is null.
        gameScene2.getClass();
        // A recycled laser is hidden and stops updating before it goes back to the pool, so
        // whoever obtains it must make it visible and updating again.
        laser.setVisible(false);
        laser.setIgnoreUpdate(true);
        gameScene2.laserPool.recyclePoolItem(laser);
    }


    @Override
    public final void initScene() {

        // Runs from the parent constructor, before activity3 is set, so it reads the parent's field.
        MainActivity activity2 = this.activity;
        // Four single-image textures are built from stream openers, loaded, and wrapped whole as
        // regions. An IOException skips every step after the one that failed in this block.
        try {
            ITexture laserTexture = new BitmapTexture(activity2.activity.getTextureManager(), new LaserImageOpener(this));
            ITexture bodyTexture = new BitmapTexture(activity2.activity.getTextureManager(), new BodyImageOpener(this));
            ITexture spiralTexture = new BitmapTexture(activity2.activity.getTextureManager(), new SpiralImageOpener(this));
            ITexture gearTexture = new BitmapTexture(activity2.activity.getTextureManager(), new GearImageOpener(this));
            laserTexture.load();
            bodyTexture.load();
            spiralTexture.load();
            gearTexture.load();
            this.laserRegion = TextureRegionFactory.extractFromTexture(laserTexture);
            this.bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
            this.spiralRegion = TextureRegionFactory.extractFromTexture(spiralTexture);
            this.gearRegion = TextureRegionFactory.extractFromTexture(gearTexture);
            // The pool is created only after laserRegion is loaded; if an IOException is caught
            // here laserPool stays null and obtainLaser will fail.
            this.laserPool = new LaserPool(this, this.laserRegion);
        } catch (IOException e) {
            Debug.e(e);
        }
        // chain
        this.chainAtlas = new BuildableBitmapTextureAtlas(activity2.activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chainAtlas, activity2.activity.getAssets(), "wand_2/animatedchain.png");
        try {
            this.chainAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.chainAtlas.load();
            this.chainTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chainAtlas, activity2.activity.getAssets(), "wand_2/animatedchain.png", 4, 1);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e2) {
            Debug.e(e2);
        }
        //mode

        this.modeAtlas = new BuildableBitmapTextureAtlas(activity2.activity.getTextureManager(), 1024, 512, TextureOptions.DEFAULT);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.modeAtlas, activity2.activity.getAssets(), "wand_2/animatedmode.png");
        try {
            this.modeAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.modeAtlas.load();
            this.modeTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.modeAtlas, activity2.activity.getAssets(), "wand_2/animatedmode.png", 4, 2);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e2) {
            Debug.e(e2);
        }
        //electricity
        this.electricityAtlas = new BuildableBitmapTextureAtlas(activity2.activity.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.electricityAtlas, activity2.activity.getAssets(), "wand_2/animatedelectricity.png");
        try {
            this.electricityAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.electricityAtlas.load();
            this.electricityTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.electricityAtlas, activity2.activity.getAssets(), "wand_2/animatedelectricity.png", 2, 2);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e2) {
            Debug.e(e2);
        }
        try {
            // The tracks loop and are only paused by onContinue, so startMode can seek them to 0
            // and play them again.
            this.spiralMusic = MusicFactory.createMusicFromAsset(activity2.mEngine.getMusicManager(), activity2.activity, "wand_2/spiral.ogg");
            this.laserSound = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/laser2.ogg");
            this.gearMusic = MusicFactory.createMusicFromAsset(activity2.mEngine.getMusicManager(), activity2.activity, "wand_2/gear.ogg");

            this.spiralMusic.setLooping(true);
            this.gearMusic.setLooping(true);
            this.electricityMusic = MusicFactory.createMusicFromAsset(activity2.mEngine.getMusicManager(), activity2.activity, "wand_2/electricity.ogg");
            this.electricityMusic.setLooping(true);
            // Five spark variants are loaded. A load failure ends the sequence, so later slots and
            // electricitySound stay null.
            this.sparkSounds = new Sound[5];
            this.sparkSounds[0] = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/spark1.ogg");
            this.sparkSounds[1] = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/spark2.ogg");
            this.sparkSounds[2] = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/spark3.ogg");
            this.sparkSounds[3] = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/spark4.ogg");
            this.sparkSounds[4] = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/spark5.ogg");
            this.electricitySound = SoundFactory.createSoundFromAsset(activity2.activity.getSoundManager(), activity2.activity.getApplicationContext(), "wand_2/electricity2.ogg");
        } catch (IOException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
        }

    }

    @Override
    public final void onContinue() {
        // One timestamp is taken first and used for the hold time computed below.
        long now = System.currentTimeMillis();
        this.isActive = false;

        // A failing vibrator cancel is swallowed, so the rest of the shutdown still runs.
        try {
            activity.vibrator.cancel();
        } catch (Exception ignored) {}
        // Ставим на паузу все музыкальные ресурсы
        if (spiralMusic != null  && spiralMusic.isPlaying()) {spiralMusic.pause();}
        if (gearMusic   != null  && gearMusic.isPlaying())   {gearMusic.pause();}
        if (electricityMusic != null  && electricityMusic.isPlaying()) {electricityMusic.pause();}
        // Press and running state are cleared before the effects are hidden.
        this.pressed = false;

        this.isRunning = false;
        this. ringCenter.setVisible(false);
        this. ringTopLeft.setVisible(false);
        this. ringBottomLeft.setVisible(false);
        this.ringTopRight.setVisible(false);
        this.ringBottomRight.setVisible(false);
        this.leftChain.setVisible(false);
        this.rightChain.setVisible(false);
        // The spark batch stops updating as well as being hidden, which returns it to the idle
        // state the constructor set.
        this.sparkBatch.setIgnoreUpdate(true);
        this.sparkBatch.setVisible(false);
        this.primaryOrb.setVisible(false);
        this.secondaryOrb.setVisible(false);
        this.tertiaryOrb.setVisible(false);
        // The ball is handled only when it is shown and not charging. In mode 1 it shrinks and the
        // electricity sound plays; in any other mode it is simply hidden.
        if (this.electricBall.isVisible() && !this.isCharging) {
            if (this.sliderStep == 1) {
                this.electricBall.unregisterEntityModifier(this.moveModifier);
                this.electricBall.unregisterEntityModifier(this.pulseModifier);
                // The hold time sets the shrink target. For example, 1200 ms gives 1200/400 = 3,
                // then 3/10 + 0.1 = 0.4. From 2800 ms on, the value reaches the 0.8 cap.
                float val = ((float) (now - this.pressStartTime)) / 400.0f;
                this.chargeLevel = (val / 10.0f) + 0.1f;
                if (this.chargeLevel > 0.8f) {
                    this.chargeLevel = 0.8f;
                }
                // The shared modifier is reset to scale from 1.0 to chargeLevel on both axes over
                // 0.3 s, then registered again.
                this.pulseModifier.reset(0.3f, 1.0f, this.chargeLevel, 1.0f, this.chargeLevel);
                this.electricBall.registerEntityModifier(this.pulseModifier);
                Sound sound = this.electricitySound;
                if (sound != null) {
                    sound.play();
                }
            } else {
                this.electricBall.setVisible(false);
            }
        }
        // The torch is turned off in every mode, whether or not it was turned on.
        this.activity3.turnFlashOff();
    }


    /**
     * Shows the effect set chosen by sliderStep; any other value only sets isActive. The isPlaying
     * checks avoid restarting a track that is still playing.
     */
    public final void startMode() {
        // Помечаем, что сцена активна
        this.isActive = true;
        System.currentTimeMillis();
        // Mode 0 shows the rings and chains, with both chains given one random palette colour.
        if (this.sliderStep == 0) {
            if (this.spiralMusic != null && !this.spiralMusic.isPlaying()) {
                this.spiralMusic.seekTo(0);
                this.spiralMusic.play();
            }
            if (this.activity3.vibrationEnabled) {
                this.vibratePattern(this.modeZeroPattern);
            }
            this.ringCenter.setVisible(true);
            this.ringTopLeft.setVisible(true);
            this.ringBottomLeft.setVisible(true);
            this.ringTopRight.setVisible(true);
            this.ringBottomRight.setVisible(true);
            this.leftChain.setColor(this.activity3.colorPalette.get(this.activity3.random.nextInt(this.activity3.colorPalette.size())));
            this.rightChain.setColor(this.leftChain.getColor());
            this.leftChain.setVisible(true);
            this.rightChain.setVisible(true);
        } else if (this.sliderStep == 1) {
            if (this.electricityMusic != null && !this.electricityMusic.isPlaying()) {
                this.electricityMusic.seekTo(0);
                this.electricityMusic.play();
            }
            if (this.activity3.vibrationEnabled) {
                this.vibratePattern(this.modeOnePattern);
            }
            // Mode 1 resets the charge and removes any leftover modifiers before moving the ball
            // home, so an earlier shrink cannot keep running on it.
            this.chargeAmount = 0.1f;
            this.isCharging = false;
            this.electricBall.unregisterEntityModifier(this.pulseModifier);
            this.electricBall.unregisterEntityModifier(this.moveModifier);

            float ballHomeX = this.ballHomeX;
            float ballHomeY = this.ballHomeY;
            this.electricBall.setPosition(ballHomeX, ballHomeY);
            this.electricBall.setCurrentTileIndex(0);
            this.electricBall.setColor(this.activity3.colorPalette.get(this.activity3.random.nextInt(this.activity3.colorPalette.size())));
            this.electricBall.setVisible(true);

            // The torch turns on only when flash is enabled, while onContinue always turns it off.
            if (this.activity3.flashEnabled) {
                this.activity3.turnFlashTorchOn();
            }
        } else if (this.sliderStep == 2) {
            // Mode 2 picks a new currentColor, wakes the spark batch, and restarts the spark count
            // at 0.
            this.currentColor = this.activity3.colorPalette.get(this.activity3.random.nextInt(this.activity3.colorPalette.size()));
            this.sparkBatch.setIgnoreUpdate(false);
            this.sparkBatch.setVisible(true);
            this.sparkCount = 0;
            if (this.activity3.vibrationEnabled) {
                this.vibratePattern(this.modeTwoPattern);
            }
        } else if (this.sliderStep == 3) {
            // Mode 3 shows the three rotating sprites in one random colour and starts the looping
            // gear track.
            this.primaryOrb.setVisible(true);
            this.primaryOrb.setColor(this.activity3.colorPalette.get(this.activity3.random.nextInt(this.activity3.colorPalette.size())));
            this.secondaryOrb.setVisible(true);
            this.secondaryOrb.setColor(this.primaryOrb.getColor());
            this.tertiaryOrb.setVisible(true);
            this.tertiaryOrb.setColor(this.primaryOrb.getColor());
            if (this.gearMusic != null && !this.gearMusic.isPlaying()) {
                this.gearMusic.seekTo(0);
                this.gearMusic.play();
            }
            if (this.activity3.vibrationEnabled) {
                this.vibratePattern(this.modeThreePattern);
            }
        }



    }

}
