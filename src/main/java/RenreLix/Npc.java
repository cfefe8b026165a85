/*
 * Builds a dynamic entity that moves right with a speed kept between 10 and 25, makes its frames
 * play faster as it speeds up, and shifts its ground back and forth between the ground bounds. It
 * marks the linked player as dead once it passes the middle of the player's width, and after that
 * death it stops at or past the player and plays its current animation once. SetInPointPlayer must
 * be called before the first act, and SetSituation before UpdateSituation or GetSituationName.
 */
package RenreLix;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.renlavel.wolfflash.game.DrasaNo;

public class Npc extends Entity
{
	private SITUATION situation;
	public Npc(String name,float pos_x, float pos_y,float layer)
	{
		super(name,pos_x,pos_y,layer);
		this.SetDynamic(true);
		this.SetDifX(12);
	}	

	public void act(float delta)
	{
		super.act(delta);

		// Frame duration shrinks as speed grows: a dif_x of 12 gives 9.4 and a dif_x of 25 gives
		// 8.75.
		this.SetDuration(10.0f - GetDifX()/20);
		// Speed rises by 5 per second of delta, so going from 12 to the cap of 25 takes 2.6
		// seconds.
		this.SetDifX(GetDifX() + delta*5);

		if(this.GetDifX() >= 25)
		{
			this.SetDifX(25);
		}

		if(this.GetDifX() <= 10)
		{
			this.SetDifX(10);
		}


		if(Math.abs(this.getY() - this.GetInPointPlayer().GetPosGround()) < DrasaNo.GetMathRandomMaxToMin(700,0))
		{
			this.SetDifY(DrasaNo.GetMathRandomMaxToMin(5,-5));
		}

		// Reverses the ground drift before the next step would reach either ground bound.
		if(this.GetPosGround() + this.GetDifGround() >= this.GetMaxGround() || this.GetPosGround() + this.GetDifGround() <= this.GetMinGround())
		{
			this.SetDifGround(this.GetDifGround() * (-1));
		}

		if(this.GetInPointPlayer().GetBody().GetIsLife() == false && this.getX() >= this.GetInPointPlayer().getX())
		{
			this.SetDifX(0);
			this.SetDifGround(0);
			// The reset runs only on the first act after the switch to play-once, because the flag
			// set below stops later resets.
			if(!this.GetCurrentAnimation().GetIsPlayOne()) this.ResetAnimation();

			this.GetAnimationList().get(this.GetCurrentAnimationName()).SetIsPlayOne(true);
		}

		if(this.getX() >= this.GetInPointPlayer().getX() + this.GetInPointPlayer().getWidth()/2)
		{
			this.GetInPointPlayer().GetBody().SetIsLife(false);
		}
	}

	public void draw (Batch batch, float parentAlpha)
	{
		super.draw(batch,parentAlpha);
	}

	public void UpdateSituation(float delta)
	{
		switch(situation)
		{
			case RAIN:

			break;

			case SNOW:

			break;

			case SHEET:

			break;
		
		}
	}

	public String GetSituationName()
	{
		return situation.name();
	}

	public void SetSituation(String situation_name)
	{
		// Enum valueOf throws IllegalArgumentException for names other than RAIN, SNOW or SHEET.
		this.situation = SITUATION.valueOf(situation_name);
	}

	public void delete()
	{
		super.delete();
	}

	enum SITUATION
	{
		RAIN,SNOW,SHEET
	}
}
