/*
 * Builds the boss-battle popup in which the player picks party dice and dragon-hunter treasures to
 * fight the Ogre, and hands the outcome back to the owning Dungeon. The constructor calls
 * createMessages, then createButtons, which builds every label and button and wires the tap
 * listeners; after that it lays the widgets out at fixed pixel positions. Tapping the battle
 * button runs countTypes through fightTheOgre, which rebuilds the shared selectedValues vector
 * from the checked toggles and compares its size with the number of companions required. Battle,
 * ring and flee all end by hiding the dialog and passing output together with selectedValues to
 * Dungeon.continueDragonAction.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.JPartyButtonToggle;
import com.me.Roll.Game.JTreasureButtonToggle;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure_RingOfInvisibility;
import com.me.Roll.Roll;

import java.util.Vector;

public class OgreActionDialog extends Dialog 
{
	private static final long serialVersionUID = -1363430812926293656L;
	
	/**
	 * Return codes of countTypes, compared with == in the battle tap handler: above, equal to, or
	 * below the required companion count.
	 */
	private int TOO_MANY_COMPANIONS = 1;
	private int CORRECT_NUMBER_OF_COMPANIONS = 0;
	private int NOT_ENOUGH_COMPANIONS = -1;
	
	/**
	 * Default count of companions or treasures needed; countTypes lowers it by one for an
	 * expert-level knight hero.
	 */
	private int COMPANIONS_REQUIRED_TO_DEFEAT_BOSS = 2;
	
	JMonsterButtonToggle btnDragon1;
	
	Button btnOkay;
	Button btnFlee;
	Button btnUseRingOfInvisibility;
	Label lblCompanionSelect;
	Label lblInfo;
	Label lblInfo2;
	Label lblTreasure;
	
	JPartyButtonToggle btnParty1;
	JPartyButtonToggle btnParty2;
	JPartyButtonToggle btnParty3;
	JPartyButtonToggle btnParty4;
	JPartyButtonToggle btnParty5;
	JPartyButtonToggle btnParty6;
	JPartyButtonToggle btnParty7;
	JPartyButtonToggle btnPartySpareGuy1;
	JPartyButtonToggle btnPartySpareGuy2;
	
	JTreasureButtonToggle btnTreasure1;
	JTreasureButtonToggle btnTreasure2;
	JTreasureButtonToggle btnTreasure3;
	
	/**
	 * Result handed to continueDragonAction and returned by getOutput: the first selected
	 * PartyDice or Treasure on a successful battle, otherwise a GenericMessage; it stays null
	 * until one of the buttons completes.
	 */
	Object output = null;
	
	Vector<PartyDice> vParty;
	Vector<PartyDice> vPartySpareGuys;
	Vector<MonsterDice> vDragons;
	Vector<Treasure> vTreasure;
	
	/**
	 * Refilled by each countTypes call with the checked party dice and treasures, in the order
	 * getSelectionButtons reads them; the flee and ring handlers pass whatever the last battle
	 * attempt left here, which may be empty.
	 */
	Vector<Object> selectedValues = new Vector<Object>();
	
	protected ScrollPane listScrollerParty;

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	
	//Class name of the output returned from closing, needs to be tested before casting.
	String objectClassName;
	
	Dungeon parentScreen;
	
	public OgreActionDialog(Dungeon parentScreen, String strTitle, Skin skin, 
			 Vector<PartyDice> vParty,
			 Vector<PartyDice> vPartySpareGuys,
			 Vector<MonsterDice> vDragons,
			 Vector<Treasure> vTreasure
			)
	{
        // Uses the skin's "rolldialog" window style with an empty title.
        super("", skin.get("rolldialog", Window.WindowStyle.class));
        
        this.vParty = vParty;
        this.vPartySpareGuys = vPartySpareGuys;
        this.vDragons = vDragons;
        this.vTreasure = vTreasure;
        this.parentScreen = parentScreen;
        

        // Alpha 0.9 leaves the dialog slightly see-through over the dungeon screen.
        setColor(1f, 1f, 1f, 0.9f);
        
        // Layout runs only when createMessages succeeds; otherwise the dialog is left without a
        // background or any widgets.
        if (createMessages() == true)
        {
	  		super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
	  		super.setSize(638, 335);
	
	  		// Must run before any positioning below, because every widget it touches is created
	  		// there.
	  		createButtons(skin, vParty, vPartySpareGuys, vDragons, vTreasure);
	        
	  		btnDragon1.setPosition(40, 255);;
	  		btnDragon1.setSize(64, 64);
	  		super.addActor(btnDragon1);
	
	  		lblInfo.setPosition(120, 270);;
	  		lblInfo.setSize(380, 25);
	  		super.addActor(lblInfo);
	
	  		lblInfo2.setPosition(120, 245);;
	  		lblInfo2.setSize(380, 25);
	  		super.addActor(lblInfo2);
	
	  		// The treasure caption is shown only when at least one dragon-hunter treasure got a
	  		// button.
	  		if(btnTreasure1 != null)
	  		{
  			  	lblTreasure.setPosition(100, 190);
  				lblTreasure.setSize(256, 25);  
  				super.addActor(lblTreasure);
	  		}
	
	  		if(btnTreasure1 != null)
	  		{
  			  	btnTreasure1.setPosition(250, 170);
  				btnTreasure1.setSize(64, 64);                    
  				super.addActor(btnTreasure1);
	  		}
	  		if(btnTreasure2 != null)
	  		{
	  			btnTreasure2.setPosition(322, 170);
	  			btnTreasure2.setSize(64, 64);
	  			super.addActor(btnTreasure2);
	  		}
	  		if(btnTreasure3 != null)
	  		{
	  			btnTreasure3.setPosition(394, 170);
	  			btnTreasure3.setSize(64, 64);
	  			super.addActor(btnTreasure3);
	  		}
	  		
			//Set the location of the secondary screen.
			super.setOrigin(0, 0);
			super.setPosition(0, 0);
			lblCompanionSelect.setPosition(100, 139);
			lblCompanionSelect.setSize(380, 25);
			super.addActor(lblCompanionSelect);
			
			if (btnPartySpareGuy1 != null) 
			{
				btnPartySpareGuy1.setPosition(548, 74);
				btnPartySpareGuy1.setSize(64, 64);
			}
			
			if (btnPartySpareGuy2 != null) 
			{
				btnPartySpareGuy2.setPosition(612, 74);
				btnPartySpareGuy2.setSize(64, 64);
			}
	
			// Each party button shown sits 64 px right of the last one, starting at x = 64;
			// members that addPartyButtonIfValid rejects do not advance the offset, so the row
			// packs left. Example: if the second member is dead, btnParty3 is placed at 0 + 64 +
			// 64 = 128.
			int partyXIncrement = 0;
			if(addPartyButtonIfValid(btnParty1) == true)
			{
				btnParty1.setPosition(64, 74);
				btnParty1.setSize(64, 64);
				partyXIncrement += 64;
			}
			if(addPartyButtonIfValid(btnParty2) == true)
			{
				btnParty2.setPosition(partyXIncrement + 64, 74);
				btnParty2.setSize(64, 64);
				partyXIncrement += 64;
			}
			if(addPartyButtonIfValid(btnParty3) == true)
			{
				btnParty3.setPosition(partyXIncrement + 64, 74);
				btnParty3.setSize(64, 64);
				partyXIncrement += 64;
			}
			if(addPartyButtonIfValid(btnParty4) == true)
			{
				btnParty4.setPosition(partyXIncrement + 64, 74);
				btnParty4.setSize(64, 64);
				partyXIncrement += 64;
			}
			if(addPartyButtonIfValid(btnParty5) == true)
			{	
				btnParty5.setPosition(partyXIncrement + 64, 74);
				btnParty5.setSize(64, 64);
				partyXIncrement += 64;
			}	
			if(addPartyButtonIfValid(btnParty6) == true)
			{
				btnParty6.setPosition(partyXIncrement + 64, 74);
				btnParty6.setSize(64, 64);
	
				partyXIncrement += 64;
			}
			if(addPartyButtonIfValid(btnParty7) == true)
			{
				btnParty7.setPosition(partyXIncrement + 64, 74);
				btnParty7.setSize(64, 64);
	
				partyXIncrement += 64;
			}
	
			// The spare members go after the regular party in the same packed row, so these
			// positions replace the ones set a few lines above.
			if(btnPartySpareGuy1 != null) 
			{
				if(addPartyButtonIfValid(btnPartySpareGuy1) == true)
				{
					btnPartySpareGuy1.setPosition(partyXIncrement + 64, 74);
					btnPartySpareGuy1.setSize(64, 64);
	
					partyXIncrement += 64;
				}
			}
	
			if(btnPartySpareGuy2 != null)
			{
				if(addPartyButtonIfValid(btnPartySpareGuy2) == true)
				{
					btnPartySpareGuy2.setPosition(partyXIncrement + 64, 74);
					btnPartySpareGuy2.setSize(64, 64);
	
					partyXIncrement += 64;
				}
			}	
	
			//Position the output buttons and add them onto the dialog.
			btnOkay.setPosition(15, 12);
			btnOkay.setSize(172, 63);
	
			btnFlee.setPosition(455, 12);
			btnFlee.setSize(172, 63);
	
			super.addActor(btnOkay);
	
			// Uses the same test createButtons used to decide whether to create
			// btnUseRingOfInvisibility, so the button is not null when added here as long as
			// vTreasure has not changed in between.
			if (showInvisibilityRingButton() == true) 
			{
				btnUseRingOfInvisibility.setPosition(185, 12);
				btnUseRingOfInvisibility.setSize(269, 63);
				super.addActor(btnUseRingOfInvisibility);
			}
			
			super.addActor(btnFlee);
        }
        else
        {
        	System.out.println("Could not create ogre battle action dialog.");
        }

	}

	/**
	 * Integer convenience wrapper that moves the dialog through setPosition.
	 */
	public void setLocation(int x, int y)
	{
		super.setPosition(x, y);
	}
	
	/**
	 * Adds the button to the dialog and returns true only when its member is neither DEAD nor USED
	 * and its role is not SCROLL; a rejected button is never added, so it cannot be tapped, and
	 * the caller skips positioning it.
	 */
	private boolean addPartyButtonIfValid(JPartyButtonToggle btn) 
	{
		boolean valid = false;

		if(btn.getPartyElement().getCurrStatus() != MemberEnums.Status.DEAD)
		{
			if(btn.getPartyElement().getCurrStatus() != MemberEnums.Status.USED)
			{
				if(btn.getPartyElement().getCurrRole() != MemberEnums.PartyMember.SCROLL)
				{
					super.addActor(btn);
					valid = true;
				}
			}
		}

		return valid;
	}	

	/**
	 * Scans vTreasure for any Treasure_RingOfInvisibility and stops at the first match; an empty
	 * vector yields false.
	 */
	public boolean showInvisibilityRingButton() 
	{
		boolean show = false;
		for (Treasure element : vTreasure) 
		{
			if (element instanceof Treasure_RingOfInvisibility) 
			{
				show = true;
				break;
			}
		}

		return show;
	}

	/**
	 * Battle check used by the battle button's tap handler; the result is one of the three
	 * companion codes.
	 */
	private int fightTheOgre() 
	{
		return countTypes();
	}

	/**
	 * Rebuilds selectedValues from the checked toggles and counts champions, fighters, mages,
	 * rogues, clerics and treasure picks, then compares the sum with the required count. Example
	 * with the default of 2: a fighter plus a mage gives 2 and returns
	 * CORRECT_NUMBER_OF_COMPANIONS; an expert knight needs only 1, so the same pair returns
	 * TOO_MANY_COMPANIONS.
	 */
	private int countTypes()
	{
		//Only keep the items of the current selection.
		selectedValues.clear();

		int championType = 0;
		int fighterType = 0;
		int mageType = 0;
		int rogueType = 0;
		int clericType = 0;
		int treasureType = 0;

		// getSelectionButtons always returns an array, possibly empty, so with nothing checked the
		// total is 0 and the result is NOT_ENOUGH_COMPANIONS.
		Object[] selected = getSelectionButtons();
		if(selected != null)
		{
			for (int i = 0; i < selected.length; i++)
			{
				if(selected[i] instanceof PartyDice)
				{
					PartyDice dm = (PartyDice) selected[i];

					if (dm.getCurrRole() == MemberEnums.PartyMember.CHAMPION)
					{
						championType++;
					}

					if (dm.getCurrRole() == MemberEnums.PartyMember.FIGHTER)
					{
						fighterType++;
					}

					if (dm.getCurrRole() == MemberEnums.PartyMember.MAGE)
					{
						mageType++;
					}
					
					if (dm.getCurrRole() == MemberEnums.PartyMember.ROGUE)
					{
						rogueType++;
					}

					if (dm.getCurrRole() == MemberEnums.PartyMember.CLERIC)
					{
						clericType++;
					}

					// A party die whose role is TREASURE_TYPE counts toward the total together
					// with treasure buttons.
					if (dm.getCurrRole() == MemberEnums.PartyMember.TREASURE_TYPE)
					{
						treasureType++;
					}
					
	        		// Every checked party die is recorded, including roles none of the counters
	        		// above match; such dice land in selectedValues but add nothing to the total.
	        		selectedValues.add((PartyDice) selected[i]);
				}
				
				// Each checked treasure counts as one companion.
				if(selected[i] instanceof Treasure)
				{
					Treasure treasure = (Treasure) selected[i];
					
            		selectedValues.add((Treasure) selected[i]);
	        		treasureType++;
				}
			}
		}

		int totalValue = championType + fighterType + mageType + rogueType + clericType + treasureType;
		
		int iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS;
		// Reaches the hero through the Dungeon's own parentScreen; only a knight at EXPERT level
		// needs one companion fewer.
		if(parentScreen.parentScreen.getHeroObject().getID() == Hero.KNIGHT_KEY)
		{
			if(parentScreen.parentScreen.getHeroObject().getLevel() == Hero.EXPERT)
			{
				iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS - 1;
			}
		}

		return (totalValue > iNumberOfCompanionsRequiredToDefeatBoss) ? TOO_MANY_COMPANIONS:
			(totalValue == iNumberOfCompanionsRequiredToDefeatBoss) ? CORRECT_NUMBER_OF_COMPANIONS :
				NOT_ENOUGH_COMPANIONS;			
	}

	/**
	 * Collects the model objects behind every checked toggle: party members first, then spares,
	 * then treasures. The seven party buttons are read without null checks because createButtons
	 * always creates them; spare and treasure buttons exist only when their data did.
	 */
	private Object[] getSelectionButtons() 
	{
		Vector<Object> selItems = new Vector<Object>();

		if (btnParty1.isChecked()) 	{ selItems.add(btnParty1.getPartyElement()); }
		if (btnParty2.isChecked()) 	{ selItems.add(btnParty2.getPartyElement()); }
		if (btnParty3.isChecked()) 	{ selItems.add(btnParty3.getPartyElement()); }
		if (btnParty4.isChecked()) 	{ selItems.add(btnParty4.getPartyElement()); }
		if (btnParty5.isChecked()) 	{ selItems.add(btnParty5.getPartyElement()); }
		if (btnParty6.isChecked()) 	{ selItems.add(btnParty6.getPartyElement()); }
		if (btnParty7.isChecked()) 	{ selItems.add(btnParty7.getPartyElement()); }

		if (btnPartySpareGuy1 != null) 
		{	
			if (btnPartySpareGuy1.isChecked()) 	{ selItems.add(btnPartySpareGuy1.getPartyElement()); }
		}

		if (btnPartySpareGuy2 != null)
		{ 
			if (btnPartySpareGuy2.isChecked()) 	{ selItems.add(btnPartySpareGuy2.getPartyElement()); }
		}

		if (btnTreasure1 != null)
		{
			if (btnTreasure1.isChecked()) 		{ selItems.add(btnTreasure1.getTreasureElement()); }
		}
		if (btnTreasure2 != null)
		{
			if (btnTreasure2.isChecked()) 		{ selItems.add(btnTreasure2.getTreasureElement()); }
		}
		if (btnTreasure3 != null)
		{
			if (btnTreasure3.isChecked()) 		{ selItems.add(btnTreasure3.getTreasureElement()); }
		}

		return selItems.toArray();
	}

	/**
	 * Creates all labels and toggles from the passed vectors and wires the three outcome buttons.
	 * vParty must hold at least seven entries and vDragons at least one, or Vector.get throws
	 * ArrayIndexOutOfBoundsException. The toggle ChangeListeners do nothing; the selection is read
	 * only when battle is tapped.
	 */
	private void createButtons( Skin skin, 
			Vector<PartyDice> vParty,
			 Vector<PartyDice> vPartySpareGuys,
			 Vector<MonsterDice> vDragons,
			 Vector<Treasure> vTreasure
		)
	{
		lblCompanionSelect = new Label("Select companions to battle this boss", Roll.getSkin());
		lblCompanionSelect.setColor(Roll.ROLL_TEXT_COLOR);
		// The text states two companions even for an expert knight, for whom countTypes accepts
		// one.
		lblInfo = new Label("You must battle the Ogre, you will need the skill of two", Roll.getSkin());
		lblInfo.setColor(Roll.ROLL_TEXT_COLOR);
		lblInfo2 = new Label("companions(or equivalent treasure) to defeat the Ogre.", Roll.getSkin());
		lblInfo2.setColor(Roll.ROLL_TEXT_COLOR);
		lblTreasure = new Label("Usable Treasures: ", Roll.getSkin());
		lblTreasure.setColor(Roll.ROLL_TEXT_COLOR);

		btnParty1 = new JPartyButtonToggle(vParty.get(0), skin);
		btnParty1.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty2 = new JPartyButtonToggle(vParty.get(1), skin);
		btnParty2.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty3 = new JPartyButtonToggle(vParty.get(2), skin);
		btnParty3.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty4 = new JPartyButtonToggle(vParty.get(3), skin);
		btnParty4.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty5 = new JPartyButtonToggle(vParty.get(4), skin);
		btnParty5.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty6 = new JPartyButtonToggle(vParty.get(5), skin);
		btnParty6.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty7 = new JPartyButtonToggle(vParty.get(6), skin);
		btnParty7.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		btnParty7 = new JPartyButtonToggle(vParty.get(6), skin);
		btnParty7.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
	
		// At most two spare members get buttons; any further entries in vPartySpareGuys are
		// ignored.
		if(vPartySpareGuys.size() > 0)
		{
			btnPartySpareGuy1 = new JPartyButtonToggle(vPartySpareGuys.get(0), skin);
			btnPartySpareGuy1.addListener(  new ChangeListener() 
			{
				@Override
				public void changed(ChangeEvent event, Actor actor) {} 
			});
		}
		if(vPartySpareGuys.size() > 1)
		{
			btnPartySpareGuy2 = new JPartyButtonToggle(vPartySpareGuys.get(1), skin);
			btnPartySpareGuy2.addListener(  new ChangeListener() 
			{
				@Override
				public void changed(ChangeEvent event, Actor actor) {} 
			});
		}
		
		// Only the first monster in vDragons is shown, as the boss icon.
		btnDragon1 = new JMonsterButtonToggle(vDragons.get(0),skin);
		btnDragon1.addListener(  new ChangeListener() 
		{
			@Override
			public void changed(ChangeEvent event, Actor actor) {} 
		});
		
		// Only DRAGON_HUNTER treasures get buttons, filled into slots 1 to 3 in vector order; a
		// fourth or later such treasure matches no branch and gets no button.
		int dragonHunterCounter = 0;
		for(Treasure treasure : vTreasure)
		{
			if(treasure.getTreasureType() == Treasure.TreasureType.DRAGON_HUNTER)
			{
				if(dragonHunterCounter == 0)
				{
					btnTreasure1 = new JTreasureButtonToggle(treasure, skin);
					btnTreasure1.addListener(  new ChangeListener() 
					{
						@Override
						public void changed(ChangeEvent event, Actor actor) {} 
					});
					dragonHunterCounter++;
				}
				else if(dragonHunterCounter == 1)
				{
					btnTreasure2 = new JTreasureButtonToggle(treasure, skin);
					btnTreasure2.addListener(  new ChangeListener() 
					{
						@Override
						public void changed(ChangeEvent event, Actor actor) {} 
					});
	
					dragonHunterCounter++;
				}
				else if(dragonHunterCounter == 2)
				{
					btnTreasure3 = new JTreasureButtonToggle(treasure, skin);
					btnTreasure3.addListener(  new ChangeListener() 
					{
						@Override
						public void changed(ChangeEvent event, Actor actor) {} 
					});
	
					dragonHunterCounter++;
				}
			}
		}
		
		//Output object choice buttons.
		ImageButton.ImageButtonStyle styleOkay = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));

		styleOkay.up = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_REGION);
		styleOkay.down = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
		styleOkay.checked = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
		styleOkay.disabled = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);

		btnOkay = new ImageButton(styleOkay);
		
		btnOkay.addListener(new ActorGestureListener()
	    {
	        @Override
	        public void tap (InputEvent event, float x, float y, int count, int button)
	        {
	    		// Disabled buttons ignore taps; unchecking keeps the toggle-style button from
	    		// staying in its checked image.
	    		if(btnOkay.isDisabled() == false)
	    		{
	    			btnOkay.setChecked(false);
	    			
	    			int result = fightTheOgre();
	    			
	        		// On success the required count is at least 1 and every counted item was also
	        		// added to selectedValues, so get(0) finds an element.
	        		if(result == CORRECT_NUMBER_OF_COMPANIONS)
	   	    		 {   
		        		//Use the first selected item as the output.
		        		output = selectedValues.get(0);
		        		
	   	    			//Stop the choice menu from being shown.
	   	    			setVisible(false);
		        		parentScreen.continueDragonAction(output, selectedValues);
	   	    		 }
	        		else if(result == TOO_MANY_COMPANIONS)
	        		{
	    				// Too many picks only shows a notice; this dialog stays visible so the
	    				// player can uncheck some toggles and tap again.
	    				Dialog infoDialog = new GenericInfoDialog("Select a few less companions.",
	    						"You've selected too many companions, try a few less. ",
	    						Roll.getSkin())
	    				{
	
	    					@Override
	    					protected void result(Object object) 
	    					{
	    						
	    					}	
	    				};
	    				
	    				infoDialog.setPosition(230, 50);
	    				// Popups are added to the UI stage of the Dungeon's parent screen, not to
	    				// this dialog, so they appear above it.
	    				parentScreen.parentScreen.ui.addActor(infoDialog);
	        		}
	        		else
	        		{
	    				Dialog infoDialog = new OkayCancelDialog("You cannot defeat the Ogre with the current selections,",
	    						"do you want to try a different party selection?",
	    						Roll.getSkin())
	    				{
	
	    					// Okay leaves this dialog open for a new selection.
	    					@Override
	    					protected void resultOkay(Object object) 
	    					{
	    						
	    					}

	    					@Override
	    					protected void resultCancel(Object object) 
	    					{
	    						// Declining to retry ends the fight as a loss: an ERROR message
	    						// becomes the output and the dialog hides itself.
	    						GenericMessage errMsg = new GenericMessage("The Ogre inflicts too much damage, you are forced flee back to surface without your treasure!",
	    								GenericMessage.MessageType.ERROR);
	    	        			output = errMsg;
	    	        			// The qualified this is needed because an unqualified setVisible
	    	        			// here would hide the confirmation popup instead.
	    	        			OgreActionDialog.this.setVisible(false);
	    						parentScreen.continueDragonAction(output, selectedValues);	
	    					}
	    				};
	    				
	    				infoDialog.setPosition(230, 50);
	    				parentScreen.parentScreen.ui.addActor(infoDialog);	
	        		}
	    		}
	        }
	    });
		
		//Output object choice buttons.
		if(showInvisibilityRingButton() == true) 
		{
			ImageButton.ImageButtonStyle styleInvis = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));

			styleInvis.up = new TextureRegionDrawable(RenderObjects.BOSS_USE_RING_REGION);
			styleInvis.down = new TextureRegionDrawable(RenderObjects.BOSS_USE_RING_DOWN_REGION);
			styleInvis.checked = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
			styleInvis.disabled = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);

			btnUseRingOfInvisibility = new ImageButton(styleInvis);
			
			btnUseRingOfInvisibility.addListener(new ActorGestureListener()
		    {
		        @Override
		        public void tap (InputEvent event, float x, float y, int count, int button)
		        {
		    		if(btnUseRingOfInvisibility.isDisabled() == false)
		    		{
		    			btnUseRingOfInvisibility.setChecked(false);
		    			// HIDDEN_FROM_DRAGON tells continueDragonAction the fight was avoided
		    			// rather than won or fled.
		    			GenericMessage errMsg = new GenericMessage("You have used a ring of invisibility. The Ogre, not able to find you has left the dungeon.", 
		    													GenericMessage.MessageType.HIDDEN_FROM_DRAGON);
	        			output = errMsg;
		    			
		    			//Stop the choice menu from being shown.
		    			setVisible(false);
		        		parentScreen.continueDragonAction(output, selectedValues);	
		    		}
		        }
		    });
		}

		ImageButton.ImageButtonStyle styleFlee = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));

		styleFlee.up = new TextureRegionDrawable(RenderObjects.BOSS_FLEE_REGION);
		styleFlee.down = new TextureRegionDrawable(RenderObjects.BOSS_FLEE_DOWN_REGION);
		styleFlee.checked = new TextureRegionDrawable(RenderObjects.BOSS_FLEE_DOWN_REGION);
		styleFlee.disabled = new TextureRegionDrawable(RenderObjects.BOSS_FLEE_DOWN_REGION);

		btnFlee = new ImageButton(styleFlee);
		
		btnFlee.addListener(new ActorGestureListener()
	    {
	        @Override
	        public void tap (InputEvent event, float x, float y, int count, int button)
	        {
	    		if(btnFlee.isDisabled() == false)
	    		{
	    			btnFlee.setChecked(false);
	    			
	    			// Fleeing reports a CANCELLED message whose text says all treasure is lost.
	    			GenericMessage errMsg = new GenericMessage("You have fled from the Ogre, in the hurry to leave though, you have lost all your treasure.", 
	    													GenericMessage.MessageType.CANCELLED);
        			output = errMsg;

	    			//Stop the choice menu from being shown.
	    			setVisible(false);
	        		parentScreen.continueDragonAction(output, selectedValues);	
	    		}
	        }
	    });
	}

	/**
	 * Builds the two preset GenericMessage objects and reports false if either constructor throws
	 * IllegalArgumentException, which makes the constructor skip all layout.
	 */
	private boolean createMessages()
	{
		boolean bSuccess = true;
		try
		{
			DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
			
		}
		catch(IllegalArgumentException ex1)
		{
			System.err.println("Couldnt create GenericMessage object:" + ex1);
			bSuccess = false;
		}
		
		return bSuccess;
	}
	
	/**
	 * Holds null until one of the outcome buttons has completed.
	 */
	public Object getOutput() 
	{
		return output;
	}

	/**
	 * Returns objectClassName, which nothing in this class assigns, so the value is null here.
	 */
	public String getOutputClass() 
	{
		return objectClassName;
	}
}
