/*
 * Builds the wand scene by loading textures, tile atlases and audio, then placing a centered wand
 * with hidden effect sprites above it. Touches go to a GameTouchListener2 and frame updates to a
 * GameUpdateHandler, both created with this scene. activateMode starts the effect chosen by
 * sliderStep, and onContinue stops music, vibration, the held sprites and the torch. Short-lived
 * bolts, flashes, rings and sparks come from four pools, and the static recycle helpers hide each
 * sprite and stop its updates before returning it. Modes 1, 4 and 5 each keep a torch flag that
 * stays set until onContinue clears all three.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;

/**
 * Scene for the wand with six effect modes, 0 to 5; tileCount is set to 5 in the constructor.
 */
public final class GameScene extends MainMenuScene {
   long lastStrobeTime = 0L;
   long strobeDelayMs = 50L;
   long chainDelayMs = 25L;
   long lastChainTime = 0L;
   /**
    * One shared array passed unchanged to vibratePattern by modes 0, 2 and 3, so changing it
    * affects all three.
    */
   long[] vibratePattern = new long[]{100L, 1000L, 100L, 1000L};
   /**
    * Wand size used to build wandSprite; the wand is centered by subtracting half of wandWidth
    * from the camera center.
    */
   float wandWidth = 18.0F;
   float wandHeight = 285.84F;
   long flashDelayMs = 30L;
   long lastFlashTime = 0L;
   long boltDelayMs = 300L;
   long lastBoltTime = 0L;
   /**
    * Set when mode 1 turns the torch on and cleared by onContinue, so later bolts skip
    * turnFlashTorchOn while it stays set.
    */
   boolean boltTorchOn = false;
   long boltTorchMs = 50L;
   long orbDelayMs = 25L;
   long lastOrbTime = 0L;
   long ringDelayMs = 100L;
   long lastRingTime = 0L;
   /**
    * Same guard for mode 4 rings; sparkTorchOn does this for mode 5.
    */
   boolean ringTorchOn = false;
   long ringTorchMs = 50L;
   long sparkDelayMs = 400L;
   long lastSparkTime = 0L;
   boolean sparkTorchOn = false;
   long sparkTorchMs = 100L;
   Sound fireballSound;
   Sound ringSound;
   Sound fireworkSound;
   private Music lightingMusic;
   private Music starMusic;
   private Music hypnoMusic;
   private WandSpritePool boltPool;
   private FlashPool flashPool;
   private ExpandingSpritePool ringPool;
   private ParticlePool sparkPool;
   public TextureRegion boltRegion;
   public TextureRegion flashRegion;
   public TextureRegion ringRegion;
   public TextureRegion wandRegion;
   public TextureRegion orbRegion;
   Sprite wandSprite;
   AnimatedSprite chainSpriteA;
   AnimatedSprite chainSpriteB;
   AnimatedSprite chainSpriteC;
   Sprite orbSprite;
   AnimatedSprite modeButtonSprite;
   TiledTextureRegion chainTiles;
   TiledTextureRegion modeTiles;
   private BuildableBitmapTextureAtlas chainAtlas;
   private BuildableBitmapTextureAtlas modeAtlas;
   /**
    * Refers to the same activity as the parent's activity field; it is assigned only after
    * super(activity) returns.
    */
   final MainActivity activity2;


   public GameScene(MainActivity activity) {
      super(activity);
      this.activity2 = activity;
      this.tileCount = 5;
      float sceneWidth = MainActivity.CAMERA_WIDTH;
      float centerX = sceneWidth / 2.0F;
      // Worked: the wand's left edge is centerX - 9 (half of 18) and its top is at y 510; the
      // chain, orb, bolt and spark positions are all derived from that y.
      this.wandSprite = new Sprite(centerX - this.wandWidth / 2.0F, 510.0F, this.wandWidth, this.wandHeight, this.wandRegion, activity.vertexBufferManager);
      this.wandSprite.setZIndex(10);
      this.attachChild(this.wandSprite);
      float chainX = centerX - 75.0F;
      // chainYA is 510 - 600 = -90, and the +10 puts each chain's top at -80, so the 600-pixel
      // strip ends at 520 and overlaps the wand's top by 10 pixels; centerX - 75 centers the
      // 150-pixel width.
      float chainYA = this.wandSprite.getY() - 600.0F;
      this.chainSpriteA = new AnimatedSprite(chainX, chainYA + 10.0F, 150.0F, 600.0F, this.chainTiles, activity.vertexBufferManager);
      this.chainSpriteA.setZIndex(12);
      this.attachChild(this.chainSpriteA);
      this.chainSpriteA.setVisible(false);
      // (75, 300) is the middle of the 150 by 600 chain, so scaling grows it about its own center.
      this.chainSpriteA.setScaleCenter(75.0F, 300.0F);
      float chainYB = this.wandSprite.getY() - 600.0F;
      // The three chains share position, size, tiles and later color; activateMode shows them
      // together and onContinue hides them together.
      this.chainSpriteB = new AnimatedSprite(chainX, chainYB + 10.0F, 150.0F, 600.0F, this.chainTiles, activity.vertexBufferManager);
      this.chainSpriteB.setZIndex(12);
      this.attachChild(this.chainSpriteB);
      this.chainSpriteB.setVisible(false);
      this.chainSpriteB.setScaleCenter(75.0F, 300.0F);
      float chainYC = this.wandSprite.getY() - 600.0F;
      this.chainSpriteC = new AnimatedSprite(chainX, chainYC + 10.0F, 150.0F, 600.0F, this.chainTiles, activity.vertexBufferManager);
      this.chainSpriteC.setZIndex(12);
      this.attachChild(this.chainSpriteC);
      this.chainSpriteC.setVisible(false);
      this.chainSpriteC.setScaleCenter(75.0F, 300.0F);
      // The orb sits at y 510 - 210 = 300 and x centerX - 210; it rotates and scales about the
      // point (210, 210) from its top-left, which is its center when the orb is 420 pixels square.
      float orbY = this.wandSprite.getY() - 210.0F;
      this.orbSprite = new DitheredSprite(this, centerX - 210.0F, orbY, this.orbRegion, activity.vertexBufferManager);
      this.orbSprite.setZIndex(12);
      this.attachChild(this.orbSprite);
      this.orbSprite.setVisible(false);
      this.orbSprite.setRotationCenter(210.0F, 210.0F);
      this.orbSprite.setScaleCenter(210.0F, 210.0F);
      TiledTextureRegion modeRegion = this.modeTiles;
      // The mode button sits 60 pixels left of the right edge at y 680 (800 - 120) and is
      // registered as a touch area so it receives taps.
      AnimatedSprite modeButton = new TileToggleSprite(this, sceneWidth - 60.0F, 800 - 120.0F, modeRegion, activity.vertexBufferManager);
      this.modeButtonSprite = modeButton;
      this.attachChild(modeButton);
      this.registerTouchArea(this.modeButtonSprite);
      // The button starts on the tile whose index equals sliderStep.
      this.modeButtonSprite.setCurrentTileIndex(this.sliderStep);
      GameTouchListener2 touchListener = new GameTouchListener2(this);
      this.setOnSceneTouchListener(touchListener);
      GameUpdateHandler updateHandler = new GameUpdateHandler(this);
      this.registerUpdateHandler(updateHandler);
   }

   /**
    * The static helpers give other classes access to the private pools; obtainFlash returns a
    * MovingSprite that FlashPool has reset, or newly created and attached.
    */
   static MovingSprite obtainFlash(GameScene scene) {
      return (MovingSprite)scene.flashPool.obtainPoolItem();
   }

   /**
    * Each recycle helper hides the sprite and stops its updates before handing it back, so a
    * recycled sprite neither draws nor moves until it is obtained again.
    */
   static void recycleBolt(GameScene scene, WandSprite2 sprite) {
      sprite.setVisible(false);
      sprite.setIgnoreUpdate(true);
      scene.boltPool.recyclePoolItem(sprite);
   }

   static void recycleFlash(GameScene scene, MovingSprite sprite) {
      sprite.setVisible(false);
      sprite.setIgnoreUpdate(true);
      scene.flashPool.recyclePoolItem(sprite);
   }

   static void recycleRing(GameScene scene, ExpandingSprite sprite) {
      sprite.setVisible(false);
      sprite.setIgnoreUpdate(true);
      scene.ringPool.recyclePoolItem(sprite);
   }

   static void recycleSpark(GameScene scene, VelocitySprite sprite) {
      sprite.setVisible(false);
      sprite.setIgnoreUpdate(true);
      scene.sparkPool.recyclePoolItem(sprite);
   }

   @Override
   public final void initScene() {
      // Runs from the parent constructor, before activity2 is set, so it reads the parent's field.
      MainActivity activity = this.activity;

      // Five textures are opened from assets, loaded, then wrapped as regions; the pools are
      // created in the same try, so any IOException here leaves all four pools null.
      try {
         BitmapTexture boltTexture = new BitmapTexture(activity.activity.getTextureManager(), new AssetStreamOpener(this, 1));
         BitmapTexture flashTexture = new BitmapTexture(activity.activity.getTextureManager(), new HomeImageOpener(this, 1));
         BitmapTexture ringTexture = new BitmapTexture(activity.activity.getTextureManager(), new AssetStreamOpener2(this, 1));
         BitmapTexture wandTexture = new BitmapTexture(activity.activity.getTextureManager(), new DualAssetStreamOpener(this, 1));
         BitmapTexture orbTexture = new BitmapTexture(activity.activity.getTextureManager(), new HammerFlashAssetOpener(this, 1));
         boltTexture.load();
         flashTexture.load();
         ringTexture.load();
         wandTexture.load();
         orbTexture.load();
         this.boltRegion = TextureRegionFactory.extractFromTexture(boltTexture);
         this.flashRegion = TextureRegionFactory.extractFromTexture(flashTexture);
         this.ringRegion = TextureRegionFactory.extractFromTexture(ringTexture);
         this.wandRegion = TextureRegionFactory.extractFromTexture(wandTexture);
         this.orbRegion = TextureRegionFactory.extractFromTexture(orbTexture);
         this.boltPool = new WandSpritePool(this, this.boltRegion);
         this.flashPool = new FlashPool(this, this.flashRegion);
         this.ringPool = new ExpandingSpritePool(this, this.ringRegion);
         // The spark pool uses the activity's particleRegion rather than a texture loaded here.
         this.sparkPool = new ParticlePool(this, activity.particleRegion);
      } catch (IOException e) {
         Debug.e(e);
      }

      // Each atlas stage has its own try, so a failed build leaves only that tiled region null and
      // the later stages still run.
      this.chainAtlas = new BuildableBitmapTextureAtlas(activity.activity.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
      BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chainAtlas, activity.activity.getAssets(), "wand_1/animatedchain.png");

      try {
         // The builder arguments give 0 border spacing, 1 pixel between sources and 0 padding; the
         // atlas is built and then loaded.
         this.chainAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
         this.chainAtlas.load();
         // The chain image is cut into 4 columns by 1 row, giving the four frames of the chain
         // sprites.
         this.chainTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chainAtlas, activity.activity.getAssets(), "wand_1/animatedchain.png", 4, 1);
      } catch (TextureAtlasBuilderException e) {
         Debug.e(e);
      }

      this.modeAtlas = new BuildableBitmapTextureAtlas(activity.activity.getTextureManager(), 1024, 512, TextureOptions.DEFAULT);
      BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.modeAtlas, activity.activity.getAssets(), "wand_1/animatedmode.png");

      try {
         this.modeAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
         this.modeAtlas.load();
         // The mode image is cut into 4 columns by 2 rows, giving 8 tiles for the mode button.
         this.modeTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.modeAtlas, activity.activity.getAssets(), "wand_1/animatedmode.png", 4, 2);
      } catch (TextureAtlasBuilderException e) {
         Debug.e(e);
      }

      // All audio loads in one try, so a failure skips the remaining loads and the looping setup;
      // activateMode and onContinue null-check each Music and Sound before use.
      try {
         this.lightingMusic = MusicFactory.createMusicFromAsset(activity.mEngine.getMusicManager(), activity.activity, "wand_1/lighting.ogg");
         this.fireballSound = SoundFactory.createSoundFromAsset(activity.activity.getSoundManager(), activity.activity.getApplicationContext(), "wand_1/fireball.ogg");
         this.starMusic = MusicFactory.createMusicFromAsset(activity.mEngine.getMusicManager(), activity.activity, "wand_1/star3.ogg");
         this.hypnoMusic = MusicFactory.createMusicFromAsset(activity.mEngine.getMusicManager(), activity.activity, "wand_1/hypno.ogg");
         this.ringSound = SoundFactory.createSoundFromAsset(activity.activity.getSoundManager(), activity.activity.getApplicationContext(), "wand_1/ring.ogg");
         this.fireworkSound = SoundFactory.createSoundFromAsset(activity.activity.getSoundManager(), activity.activity.getApplicationContext(), "wand_1/firework.ogg");
         // The three Music tracks loop, so they keep playing until onContinue pauses them; the
         // hypno track plays at 0.55 volume.
         this.lightingMusic.setLooping(true);
         this.starMusic.setLooping(true);
         this.hypnoMusic.setLooping(true);
         this.hypnoMusic.setVolume(0.55F);
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
         ;
      }
   }

   @Override
   public final void onContinue() {
      this.isActive = false;

      try {
         // Vibrator errors are swallowed so the rest of the cleanup still runs.
         this.activity.vibrator.cancel();
      } catch (Exception e) {
         ;
      }

      // Tracks are paused rather than stopped; activateMode seeks before playing, so the next
      // activation starts from a fixed position.
      if(this.lightingMusic != null && this.lightingMusic.isPlaying()) {
         this.lightingMusic.pause();
      }

      if(this.starMusic != null && this.starMusic.isPlaying()) {
         this.starMusic.pause();
      }

      if(this.hypnoMusic != null && this.hypnoMusic.isPlaying()) {
         this.hypnoMusic.pause();
      }

      this.pressed = false;
      // The torch flags are cleared, so the next press can turn the torch on again once for that
      // mode.
      this.boltTorchOn = false;
      this.ringTorchOn = false;
      this.sparkTorchOn = false;
      // Hides the held sprites of modes 0 and 3; pooled bolts, rings and sparks are not touched
      // here.
      this.chainSpriteA.setVisible(false);
      this.chainSpriteB.setVisible(false);
      this.chainSpriteC.setVisible(false);
      this.orbSprite.setVisible(false);
      // The torch is turned off in every mode, whichever flag turned it on.
      this.activity2.turnFlashOff();
   }

   // Starts the effect of the current mode (0..5).
   public final void activateMode() {
      // isActive is set for every mode, and onContinue clears it.
      this.isActive = true;
      int mode = this.sliderStep;
      MainActivity activity = this.activity2;
      if(mode == 0) {
         // A track starts only if it is not already playing, so repeated activations do not
         // restart it; mode 0 starts 200 ms in, while modes 2 and 3 start at 0.
         if(this.lightingMusic != null && !this.lightingMusic.isPlaying()) {
            this.lightingMusic.seekTo(200);
            this.lightingMusic.play();
         }

         if(activity.vibrationEnabled) {
            this.vibratePattern(this.vibratePattern);
         }

         Sprite chain = this.chainSpriteA;
         ArrayList colors = activity.colorPalette;
         // One random palette color is picked for chain A and copied to B and C, so all three
         // chains match.
         chain.setColor((Color)colors.get(activity.random.nextInt(colors.size())));
         this.chainSpriteB.setColor(this.chainSpriteA.getColor());
         this.chainSpriteC.setColor(this.chainSpriteA.getColor());
         // The chains stay visible until onContinue hides them.
         this.chainSpriteA.setVisible(true);
         this.chainSpriteB.setVisible(true);
         this.chainSpriteC.setVisible(true);
      } else {
         MainActivity host = this.activity;
         if(mode == 1) {
            WandSprite2 bolt = (WandSprite2)this.boltPool.obtainPoolItem();
            GameScene boltScene = bolt.gameScene;
            // The bolt gets a random whole-degree rotation from the range given by nextInt(360).
            bolt.setRotation((float)boltScene.activity2.random.nextInt(360));
            // The old modifiers are unregistered before the reset, so each modifier is registered
            // only once on a reused pooled bolt.
            bolt.unregisterEntityModifier(bolt.moveModifier);
            bolt.unregisterEntityModifier(bolt.scaleModifier);
            BaseDoubleValueSpanModifier move = bolt.moveModifier;
            float duration = bolt.opacity;
            float centerX = MainActivity.CAMERA_WIDTH / 2.0F;
            // x stays at the centered position while y runs from the wand top minus half the bolt
            // height to -height, just above the screen; for a 100-pixel bolt that is 460 to -100,
            // over a duration read from the bolt's opacity field.
            move.reset(duration, centerX - bolt.getWidth() / 2.0F, centerX - bolt.getWidth() / 2.0F, boltScene.wandSprite.getY() - bolt.getHeight() / 2.0F, -bolt.getHeight());
            bolt.registerEntityModifier(bolt.moveModifier);
            // The bolt scales from 0 to 1 on both axes over the same duration as the move.
            bolt.scaleModifier.reset(bolt.opacity, 0.0F, 1.0F, 0.0F, 1.0F);
            bolt.registerEntityModifier(bolt.scaleModifier);

            try {
               Sound sound = boltScene.fireballSound;
               if(sound != null) {
                  sound.play();
               }
            } catch (Exception e) {
               ;
            }

            // A single short pulse: 100 ms for bolts and sparks, 70 ms for rings; any failure is
            // ignored.
            if(activity.vibrationEnabled) {
               try {
                  host.vibrator.vibrate(100L);
               } catch (Exception e) {
                  ;
               }
            }

            // Only the first bolt since the flag was last cleared turns the torch on.
            if(!this.boltTorchOn && activity.flashEnabled) {
               this.boltTorchOn = true;
               activity.turnFlashTorchOn();
            }
         } else {
            if(mode == 2) {
               if(this.starMusic != null && !this.starMusic.isPlaying()) {
                  this.starMusic.seekTo(0);
                  this.starMusic.play();
               }

               if(activity.vibrationEnabled) {
                  this.vibratePattern(this.vibratePattern);
               }
            } else if(mode == 3) {
               if(this.hypnoMusic != null && !this.hypnoMusic.isPlaying()) {
                  this.hypnoMusic.seekTo(0);
                  this.hypnoMusic.play();
               }

               if(activity.vibrationEnabled) {
                  this.vibratePattern(this.vibratePattern);
               }

               Sprite orb = this.orbSprite;
               ArrayList colors = activity.colorPalette;
               orb.setColor((Color)colors.get(activity.random.nextInt(colors.size())));
               this.orbSprite.setVisible(true);
               // Unlike modes 1, 4 and 5 there is no guard flag here, so every mode 3 activation
               // calls turnFlashTorchOn when the flash is enabled.
               if(activity.flashEnabled) {
                  activity.turnFlashTorchOn();
               }
            } else if(mode == 4) {
               // The ring's color comes from its own scene's palette, and it grows from 0 to 1 on
               // both axes over scaleAmount.
               ExpandingSprite ring = (ExpandingSprite)this.ringPool.obtainPoolItem();
               ring.unregisterEntityModifier(ring.scaleModifier);
               GameScene ringScene = ring.game;
               MainActivity ringActivity = ringScene.activity2;
               ArrayList colors = ringActivity.colorPalette;
               ring.setColor((Color)colors.get(ringActivity.random.nextInt(colors.size())));
               ring.scaleModifier.reset(ring.scaleAmount, 0.0F, 1.0F, 0.0F, 1.0F);
               ring.registerEntityModifier(ring.scaleModifier);

               try {
                  Sound sound = ringScene.ringSound;
                  if(sound != null) {
                     sound.play();
                  }
               } catch (Exception e) {
                  ;
               }

               if(activity.vibrationEnabled) {
                  try {
                     host.vibrator.vibrate(70L);
                  } catch (Exception e) {
                     ;
                  }
               }

               if(!this.ringTorchOn && activity.flashEnabled) {
                  this.ringTorchOn = true;
                  activity.turnFlashTorchOn();
               }
            } else if(mode == 5) {
               ArrayList colors = activity.colorPalette;
               // One color is stored on the activity and applied to all 60 sparks, so each burst
               // is a single color.
               activity.color = (Color)colors.get(activity.random.nextInt(colors.size()));

               // Sixty sparks are obtained per activation; each starts centered on the wand top
               // with a fresh fade from 1 to 0 over its alpha field.
               for(int i = 0; i < 60; ++i) {
                  VelocitySprite spark = (VelocitySprite)this.sparkPool.obtainPoolItem();
                  spark.setColor(activity.color);
                  float sparkX = MainActivity.CAMERA_WIDTH / 2.0F - spark.getWidth() / 2.0F;
                  GameScene sparkScene = spark.gameScene;
                  spark.setPosition(sparkX, sparkScene.wandSprite.getY() - spark.getHeight() / 2.0F);
                  spark.unregisterEntityModifier(spark.fadeModifier);
                  spark.fadeModifier.reset(spark.alpha, 1.0F, 0.0F);
                  spark.registerEntityModifier(spark.fadeModifier);
                  float speed = spark.maxSpeed;
                  MainActivity sparkActivity = sparkScene.activity2;
                  // Worked: with maxSpeed 150, nextInt(300) gives 0 to 299, so each velocity axis
                  // lands in -150 to 149 in whole steps; the accelerations use jumpHeight the same
                  // way.
                  spark.velocityX = -speed + (float)sparkActivity.random.nextInt((int)(speed * 2.0F));
                  speed = spark.maxSpeed;
                  spark.velocityY = -speed + (float)sparkActivity.random.nextInt((int)(speed * 2.0F));
                  float jump = spark.jumpHeight;
                  spark.accelerationX = -jump + (float)sparkActivity.random.nextInt((int)(jump * 2.0F));
                  jump = spark.jumpHeight;
                  spark.accelerationY = -jump + (float)sparkActivity.random.nextInt((int)(jump * 2.0F));
                  // Only the velocity is passed to the physics handler here; the accelerations are
                  // stored on the sprite.
                  spark.physicsHandler.setVelocity(spark.velocityX, spark.velocityY);
               }

               try {
                  Sound sound = this.fireworkSound;
                  if(sound != null) {
                     sound.play();
                  }
               } catch (Exception e) {
                  ;
               }

               if(activity.vibrationEnabled) {
                  try {
                     host.vibrator.vibrate(100L);
                  } catch (Exception e) {
                     ;
                  }
               }

               if(!this.sparkTorchOn && activity.flashEnabled) {
                  this.sparkTorchOn = true;
                  activity.turnFlashTorchOn();
               }
            }
         }
      }
   }
}
