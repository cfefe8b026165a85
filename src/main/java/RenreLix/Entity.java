/*
 * Manages an animated scene actor that draws frames cut from sprite-sheet textures, with optional
 * mirrored copies, and can move under simple vertical physics when marked dynamic.
 * CreateAnimations fills two name-keyed maps of AnimationBasic, which are Animation subclasses
 * that also count frames. getAnimationState advances a shared step counter on every call, and draw
 * feeds it to getKeyFrame as the state time. Each act call moves a dynamic entity, pulls it down
 * onto pos_ground, keeps the ground between 300 and 750, and recomputes layer from the ground
 * height or a fixed value chosen by name. delete disposes the textures held by the animations.
 */
package RenreLix;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.renlavel.wolfflash.game.DrasaNo;

public class Entity extends Actor
{
	private static final String TAG = Entity.class.getSimpleName();

	/**
	 * Reference used by subclasses such as Npc, which read it in act; it must be set through
	 * SetInPointPlayer before they act.
	 */
	private Player INPOINTPLAYER;

	private float dif_duration;
	private float dif_ground;

	private boolean stopAnim = false;
	
	/**
	 * Bounds for pos_ground: act keeps the ground inside [min_ground, max_ground] for entities not
	 * excluded by name.
	 */
	private float max_ground = 750;
	private float min_ground = 300;

	private float dsx = 0;
	private float dsy = 0;
	
	private float last_y;

	/**
	 * Added to dif_y on each act while the entity is off the ground; a larger dif_y pulls y down
	 * faster.
	 */
	private float ddy = 25;

	/**
	 * Divisor in the vertical step y -= dif_y * delta / kdelta; the default of 1 leaves the step
	 * unscaled.
	 */
	private float kdelta = 1;

	private String CurrentAnimation;

	/**
	 * Animations keyed by name; CurrentAnimation must name an entry here before draw, act or any
	 * accessor of the current animation runs.
	 */
	private ObjectMap<String,AnimationBasic> AnimationList = new ObjectMap<String,AnimationBasic>();
	private ObjectMap<String,AnimationBasic> AnimationListFlip = new ObjectMap<String,AnimationBasic>();
	private boolean last_frame_was;
	/**
	 * Step counter passed to getKeyFrame as state time; it grows inside getAnimationState, not by
	 * elapsed seconds.
	 */
	private int AnimationState;

	private float dif_rotation;
	private float dif_alph;

	private boolean flip;
	/**
	 * Draw-order value, rewritten on every act from pos_ground or a fixed per-name value.
	 */
	private float layer;

	private boolean do_static;

	/**
	 * Floor height: act clamps a dynamic entity's y so it never goes below this value.
	 */
	private float pos_ground;

	private boolean on_the_ground;
 
	private float dif_y;
	private float dif_x;
	private float dif_dx;

	private boolean dynamic;


	public Entity(String name,float pos_x, float pos_y,float layer)
	{
		this.setName(name);

		last_frame_was = false;
		SetDifRotation(0);
		SetDifAlph(0);
		this.setX(pos_x);
		this.setY(pos_y);
		this.SetFlip(false);		
		this.SetLayer(layer);
		this.SetDoStatic(false);
		this.SetPosGround(pos_y);
		this.SetOnTheGround(false);

		this.SetDifY(0);
		this.SetDifX(0);
		this.SetDifDX(0);

		this.SetDynamic(false);
	}
	
 
	/**
	 * Each getKeyFrame call here goes through getAnimationState, which advances the counter, so
	 * one draw advances it five times, and the size given to setBounds comes from the frame at the
	 * latest state. When flip is set but no mirrored animation exists, nothing is drawn.
	 */
	public void draw (Batch batch, float parentAlpha)
	{
		batch.setColor(this.getColor());

		if(flip)
		{
			if(AnimationListFlip.size != 0)
			{
				batch.draw(AnimationListFlip.get(CurrentAnimation).getKeyFrame(getAnimationState(),true),getX(),getY(), getOriginX(), getOriginY(),AnimationListFlip.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionWidth(),AnimationListFlip.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionHeight(),getScaleX(),getScaleY(),getRotation());
				this.setBounds(getX(), getY(),AnimationListFlip.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionWidth(), AnimationListFlip.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionHeight());
			}
		}

		if(!flip)
		{
			batch.draw(AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true),getX(),getY(), getOriginX(), getOriginY(),AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionWidth(),AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionHeight(),getScaleX(),getScaleY(),getRotation());
			this.setBounds(getX(), getY(),AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionWidth(), AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionHeight());
		}
	}

	/**
	 * Cuts the texture into frame_cols by frame_rows equal cells in row-major order; for example,
	 * a 1024x512 texture with 4 columns and 2 rows gives eight 256x256 frames, and the actor is
	 * resized to one cell.
	 */
	public void CreateAnimations(String name,Texture texture, int frame_cols, int frame_rows,float animation_speed,boolean flip)
	{
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / frame_cols, texture.getHeight() / frame_rows);
		// A second split makes separate region objects, so mirroring them in place leaves the
		// unflipped frames unchanged.
		TextureRegion[][] tmpFlip = TextureRegion.split(texture, texture.getWidth() / frame_cols, texture.getHeight() / frame_rows);	 
		TextureRegion[] textureFrames = new TextureRegion[frame_cols * frame_rows];
		TextureRegion[] textureFramesFlip = new TextureRegion[frame_cols * frame_rows];
		int index = 0;
		for (int i = 0; i < frame_rows; i++) 
		{
			for (int j = 0; j < frame_cols; j++)
			{
				textureFrames[index] = tmp[i][j];
				if(flip)
				{
					textureFramesFlip[index] = tmpFlip[i][j];
				}

				if(flip)
				{
					textureFramesFlip[index].flip(true, false);
				}

				index++;
			}
		}

		this.setWidth(texture.getWidth() / frame_cols);
		this.setHeight(texture.getHeight() / frame_rows);

		AnimationList.put(name,new AnimationBasic(animation_speed,textureFrames,texture));

		if(flip)
		{
			AnimationListFlip.put(name,new AnimationBasic(animation_speed,textureFramesFlip,texture));
		}

		// The newly created animation becomes current; only the name ISCRASH is marked to play
		// once.
		CurrentAnimation = name;

		if(CurrentAnimation == "ISCRASH")
		{
			AnimationList.get(CurrentAnimation).SetIsPlayOne(true);
		}

		// The frame count is what IsLastFrame and the play-once limit in getAnimationState compare
		// against.
		AnimationList.get(CurrentAnimation).SetCurrentAnimationCount(frame_cols * frame_rows);

		if(flip)
		{
			AnimationListFlip.get(CurrentAnimation).SetCurrentAnimationCount(frame_cols * frame_rows);
		}
	}

	/**
	 * Switching only happens on a different name; it resizes the actor to the new animation's
	 * frame and restarts its counters and the last-frame flag.
	 */
	public void SetCurrentAnimation(String name)
	{
		if(CurrentAnimation != name)
		{
			CurrentAnimation = name;	
			this.setWidth(AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionWidth());
			this.setHeight(AnimationList.get(CurrentAnimation).getKeyFrame(getAnimationState(),true).getRegionHeight());

			this.AnimationState = 0;
			AnimationList.get(CurrentAnimation).CurrentFrameSetZero();

			last_frame_was = false;
		}
	}

	public void SetDrawPlayMode(Animation.PlayMode playMode)
	{
		AnimationList.get(CurrentAnimation).setPlayMode(playMode);
	}

	public void SetFlip(boolean flip)
	{
		this.flip = flip;
	}

	public void SetInPointPlayer(Player player)
	{
		this.INPOINTPLAYER = player;
	}

	public void SetLayer(float layer)
	{
		this.layer = layer;
	}

	public void SetPosGround(float pos_ground)
	{
		this.pos_ground = pos_ground;
	}

	public void SetDoStatic(boolean do_static)
	{
		this.do_static = do_static;
	}

	public void SetDifRotation(float dif_rotation)
	{
		this.dif_rotation = dif_rotation;
	}

	public void SetDifAlph(float dif_alph)
	{
		this.dif_alph = dif_alph;
	}

	public void SetStopAnim(boolean stopAnim)
	{
		this.stopAnim = stopAnim;
	}

	public void SetOnTheGround(boolean on_the_ground)
	{
		this.on_the_ground = on_the_ground;
	}

	public void SetDifDuration(float dif_duration)
	{
		this.AnimationList.get(CurrentAnimation).SetDifDuration(dif_duration);
	}

	public void SetDuration(float duration)
	{
		AnimationList.get(CurrentAnimation).setFrameDuration(duration);
	}

	public void SetDifGround(float dif_ground)
	{
		this.dif_ground = dif_ground;
	}

	public void SetDynamic(boolean dynamic)
	{
		this.dynamic = dynamic;
	}

	/**
	 * Each call adds 1 while the animation's current_frame is below its frame count. For a
	 * play-once animation it also adds 1 more and steps current_frame while current_frame < (count
	 * - 2) * frameDuration; for example, with 8 frames and a duration of 10, that limit is 60
	 * calls, after which last_frame_was becomes true. For looping animations current_frame stays
	 * at zero, so the counter grows by 1 on every call.
	 */
	public float getAnimationState() 
	{
		if(stopAnim == false)
		{
			if (AnimationList.get(CurrentAnimation).IsLastFrame() == false) 
			{	
				AnimationState++;
			}

			if(AnimationList.get(CurrentAnimation).is_play_one)
			{
				if(AnimationList.get(CurrentAnimation).GetCurrentFrame() < (AnimationList.get(CurrentAnimation).GetCurrentAnimationCount() - 2) * AnimationList.get(CurrentAnimation).getFrameDuration())
				{
					AnimationState++;

					AnimationList.get(CurrentAnimation).CurrentFramePlusPlus();
					
				}else
				{
					last_frame_was = true;
				}			
			}
		}

		return AnimationState;
	}  

	public boolean GetLastFrameWas()
	{
		return last_frame_was;
	}

	public float GetDifRotation()
	{
		return dif_rotation;
	}

	public boolean GetFlip()
	{
		return flip;
	}


	public float GetDifX()
	{
		return dif_x;
	}


	public float GetDifY()
	{
		return dif_y;
	}

	public float GetDifDX()
	{
		return dif_dx;
	}


	public float GetLayer()
	{
		return layer;
	}

	public Player GetInPointPlayer()
	{
		return INPOINTPLAYER;
	}

	public ObjectMap<String, AnimationBasic> GetAnimationListFlip()
	{
		return AnimationListFlip;
	}

	public float GetMaxGround()
	{
		return max_ground;
	}

	public float GetMinGround()
	{
		return min_ground;
	}

	public ObjectMap<String, AnimationBasic> GetAnimationList()
	{
		return AnimationList;
	}

	public float GetPosGround()
	{
		return pos_ground;
	}

	public String GetCurrentAnimationName()
	{
		return CurrentAnimation;
	}

	public boolean GetOnTheGround()
	{
		return on_the_ground;
	}

	public float GetDifGround()
	{
		return dif_ground;
	}

	public float GetDifAlph()
	{
		return dif_alph;
	}


	public boolean GetDoStatic()
	{
		return do_static;
	}

	public void SetDifX(float dif_x)
	{
		this.dif_x = dif_x;
	}

	public void SetDifY(float dif_y)
	{
		this.dif_y = dif_y;
	}

	public void SetDifDX(float dif_dx)
	{
		this.dif_dx = dif_dx;
	}



	public float GetFrameDuration()
	{
		return AnimationList.get(CurrentAnimation).getFrameDuration();
	}

	public boolean GetDynamic()
	{
		return dynamic;
	}


	public void ResetDuration()
	{
		AnimationList.get(CurrentAnimation).ResetDuration();
	}

	/**
	 * The state starts from the int-truncated result of DrasaNo.GetMathRandomMaxToMin with bounds
	 * 10000 and 0, so the first drawn frame depends on that value.
	 */
	public void SetRandomFirstFrame()
	{
		AnimationState = (int)DrasaNo.GetMathRandomMaxToMin(10000, 0);
	}

	public void ResetAnimation()
	{
		AnimationState = 0;
	}

	public void SetDifScaleX(float dsx)
	{
		this.dsx = dsx;
	}

	public void SetDifScaleY(float dsy)
	{
		this.dsy = dsy;
	}

	public void SetKDelta(float kdelta)
	{
		this.kdelta = kdelta;
	}



	public void SetDDY(float ddy)
	{
		this.ddy = ddy;
	}

	public float GetDDY()
	{
		return ddy;
	}


	public void SetLastY(float last_y)
	{
		this.last_y = last_y;
	}

	

	
	/**
	 * Movement, ground and layer updates run only when dynamic is set; duration, alpha, rotation
	 * and layer are handled on every call.
	 */
	public void act(float delta)
	{
		super.act(delta);

		if(dynamic == true)
		{
			this.setScaleX(this.getScaleX() + dsx);
			this.setScaleY(this.getScaleY() + dsy);

			// pos_ground shifts here and again below while it stays in range, so the ground moves
			// up to twice per act.
			pos_ground += dif_ground;

			this.setX(this.getX() + GetDifX());
			// Horizontal motion is per call, while vertical motion is scaled by delta and kdelta.
			this.setY(this.getY() - GetDifY() * delta/kdelta); 

			// Touching the ground is an exact float match, so any fall that overshoots is caught
			// by the clamp below instead.
			if(pos_ground == this.getY())
			{
				on_the_ground = true;
			}else
			{
				on_the_ground = false;
			}


			if(!on_the_ground == true)
			{
				dif_y += ddy;
			}

			// Snaps to the floor so the growing dif_y never carries the entity below pos_ground.
			if(this.getY() < pos_ground)
			{
				this.setY(pos_ground);
				on_the_ground = true;
			}

			if (GetPosGround() <= GetMaxGround() && GetPosGround() >= GetMinGround())
			{
				SetPosGround(GetPosGround() + GetDifGround());
			}

			// Background and effect names in this list may leave the ground range; all other
			// entities are clamped back only while standing on the ground.
			if(getName() != "PLAN1" && getName() != "PLAN2" && getName() != "PLAN3" && getName() != "PLANCL1" && getName() != "PLANCL2" && getName() != "LIGHTING" && getName() != "RAIN" && getName() != "FOLIAGE")
			{

				if(GetPosGround() >  GetMaxGround() && GetOnTheGround() == true)
				{
					SetPosGround(GetMaxGround());
					this.setY(GetMaxGround());
				}

				if(GetPosGround() <  GetMinGround() && GetOnTheGround() == true)
				{
					SetPosGround(GetMinGround());
					this.setY(GetMinGround()); 
				}

			}
		}

		AnimationList.get(CurrentAnimation).UpdateDuration();

		// Fading stops once alpha reaches zero or below, so a single step may leave it slightly
		// negative.
		if(this.getColor().a > 0)
		{
			this.getColor().a += dif_alph;
		}

		this.setRotation(this.getRotation() + dif_rotation);

		 if(getName() != "PLAN1" && getName() != "PLAN2" && getName() != "PLAN3" && getName() != "PLANCL1" && getName() != "PLANCL2" && getName() != "LIGHTING" && getName() != "RAIN" && getName() != "FOLIAGE")	
		 {
		 	// Higher ground gives a lower layer: a ground of 300 gives 2.65 and a ground of 750
		 	// gives -0.3875.
		 	SetLayer(this.GetPosGround() * (-0.00675f) + 4.675f);
		 }

		// Fixed layers for named backgrounds, effects and buttons override the computed value.
		if(getName() == "FONE")
		{
			layer= 250;
		}

		if(getName() == "LIGHTING")
		{
			layer= 170;
		}

		if(getName() == "PLAN1")
		{
			layer= 180;
		}

		if(getName() == "PLAN2")
		{
			layer= -100;
		}

		if(getName() == "PLAN3")
		{
			layer= -200;
		}

		if(getName() == "RAIN")
		{
			layer = 180;
		}

		if(getName() == "PLANCL1")
		{
			layer = -50;
		}

		if(getName() == "PLANCL2")
		{
			layer = 190;
		}

		 if(getName() == "JUMPB")
		 {
		 	layer = 200;
		 }

		 if(getName() == "UP")
		 {
		 	layer = 200;
		 }

		 if(getName() == "DOWN")
		 {
		 	layer = 200;
		 }

		 if(getName() == "WEATH_B")
		 {
		 	layer = 200;
		 }

		 if(getName() == "FISH_B")
		 {
		 	layer = 200;
		 }

		if(getName() == "RESTARTB")
		{
		 layer = 300;
		}

		if(getName() == "MENUB")
		{
		 layer = 300;
		}
	}

	/**
	 * Both animation maps are disposed, and mirrored animations hold the same Texture as their
	 * unflipped pair; super.clear then removes the actor's actions and listeners.
	 */
	public void delete()
	{
		for (ObjectMap.Entry<String, AnimationBasic> entry : AnimationList.iterator()) 
		{
			entry.value.delete();
		}

		if(AnimationListFlip.size != 0)
		{
			for (ObjectMap.Entry<String, AnimationBasic> entry : AnimationListFlip.iterator()) 
			{
				entry.value.delete();
			}
		}

		super.clear();
	}


	public float GetLastY()
	{
		return last_y;
	}




	public AnimationBasic GetCurrentAnimation()
	{
		return AnimationList.get(CurrentAnimation);
	}

	public AnimationBasic GetCurrentAnimationFlip()
	{
		return AnimationListFlip.get(CurrentAnimation);
	}


	/**
	 * Extends the libGDX Animation with a manual frame counter and a play-once flag, both used by
	 * getAnimationState, and keeps the source texture for disposal.
	 */
	public class AnimationBasic extends Animation<TextureRegion>
	{
		private int current_frame = 0;
		private int CurrentAnimationCount = 0;
		private boolean flip = false;
		private boolean is_play_one = false;
		private float dif_duration = 0;
		/**
		 * Holds the construction-time frame duration so ResetDuration can undo later SetDuration
		 * calls.
		 */
		private float res_duration;
		private Texture texture;

		public AnimationBasic(float frameDuration, TextureRegion[] keyFrames,Texture texture)
		{
			super(frameDuration, keyFrames);
			this.res_duration = frameDuration;
			this.texture = texture;
		}

		public void delete()
		{
			texture.dispose();
		}

		public Texture GetTexture()
		{
			return texture;
		}

		public void SetFlip(boolean flip)
		{
			this.flip = flip;
		}

		public void SetIsPlayOne(boolean is_play_one)
		{
			this.is_play_one = is_play_one;
		}

		public boolean GetIsPlayOne()
		{
			return is_play_one;
		}

		public void SetCurrentAnimationCount(int CurrentAnimationCount)
		{
			this.CurrentAnimationCount = CurrentAnimationCount;
		}

		public void SetDifDuration(float dif_duration)
		{
			this.dif_duration = dif_duration;
		}

		public float GetDifDuration()
		{
			return dif_duration;
		}

		public int GetCurrentAnimationCount()
		{
			return CurrentAnimationCount;
		}


		public void ResetDuration()
		{
			this.setFrameDuration(res_duration);
		}

		public void UpdateDuration()
		{
			
		}

		public void CurrentFramePlusPlus()
		{
			current_frame++;
		}


		public void CurrentFrameMinusMinus()
		{
			current_frame--;
		}

		public void CurrentFrameSetZero()
		{
			current_frame = 0;
		}

		public int GetCurrentFrame()
		{
			return current_frame;
		}

		/**
		 * True once current_frame reaches the frame count; with a count of zero it is true from
		 * the start.
		 */
		public boolean IsLastFrame()
		{
			if(current_frame >= CurrentAnimationCount)
			{
				return true;
			}
			return false;
		}
	}


}
