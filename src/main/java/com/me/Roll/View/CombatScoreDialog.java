/*
 * Shows the summary of one combat as a libGDX scene2d dialog. The left column holds the party's
 * base roll with its companion and treasure modifiers. The right column holds the monster's base
 * roll with its elite and group modifiers. Party and monster icons sit above the columns, with up
 * to three stacked monster icons, and a Win or Loose verdict sits between the columns. The
 * constructor stores its inputs, has createMessages build the labels and icons and createButtons
 * build the okay button, then sizes, places and adds every actor at fixed pixel positions.
 * Pressing okay plays a click and hides the dialog.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.CombatResult;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.JPartyButtonToggle;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class CombatScoreDialog extends Dialog{

	private static final long serialVersionUID = -1363430812926293656L;

	Button btnOkay;
	
	/**
	 * Built in createMessages; if building it throws IllegalArgumentException, the constructor
	 * stops before any layout.
	 */
	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	Dungeon parentScreen;

	/**
	 * X offsets of the three layout columns: party at 20, the middle "vs" and verdict column at
	 * 150 + 32, and monsters at 240.
	 */
	int row_x_pos_1 = 20;
	int row_x_pos_2 = 150;
	int row_x_pos_3 = 240;
	/**
	 * Sets how many monster icons appear: the first always, a second when above 1, a third when
	 * above 2.
	 */
	int numMonsters = 0;
    CombatResult results; 
	PartyDice party;
	MonsterDice monster;

	//labels
	Label lblCombatResults;
	Label lblVersus;
	Label lblPartyRoll;
	Label lblPartyModifer;
	Label lblTreasureModifier;
	Label lblMonsterRoll;
	Label lblEliteMonsterModifier;
	Label lblGroupBonusModifier;
	Label lblCombatScore;
	
	//images
	JPartyButtonToggle btnParty1;
	JMonsterButtonToggle btnMonster1;
	JMonsterButtonToggle btnMonster2;
	JMonsterButtonToggle btnMonster3;
    
    
	/**
	 * results must be non-null, because createMessages reads every score from it; a numMonsters of
	 * 0 or 1 shows a single monster icon.
	 */
	public CombatScoreDialog(Dungeon parentScreen, Skin skin, PartyDice btnParty, MonsterDice btnMonster, int numMonsters, CombatResult results )
	{		
		super("", skin.get("rolldialog", Window.WindowStyle.class));
	
		super.setColor(1, 1, 1, 0.9f);
		// These fields must be set before createMessages runs, since it reads results, party,
		// monster and numMonsters to build its widgets.
		this.results = results;
		this.party = btnParty;
		this.monster = btnMonster;
		this.numMonsters = numMonsters;
		// On failure the constructor returns early, leaving the dialog with no background, size or
		// children and with btnOkay unset.
		if(!createMessages(skin))
		{
			System.out.println("Could not create scroll action dialog.");
			return;
		}
		
		createButtons(skin, "", btnMonster);
				super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
				super.setSize(386, 337);

				//layout images
				btnParty1.setPosition(row_x_pos_1+32, 210);
				btnParty1.setSize(64,64);
				
		// Icons are added from back to front, because scene2d draws children added later on top.
		// The first monster icon at x 272, y 210 ends up in front of the second at 277, 215 and
		// the third at 282, 220.
		if(numMonsters >2)
		{
				btnMonster3.setPosition(row_x_pos_3+32+10, 220);
				btnMonster3.setSize(64,64);
				addActor(btnMonster3);
		}	
		
		if(numMonsters > 1)
		{
				btnMonster2.setPosition(row_x_pos_3+32+5, 215);
				btnMonster2.setSize(64,64);
				addActor(btnMonster2);
		}
		
				btnMonster1.setPosition(row_x_pos_3+32, 210);
				btnMonster1.setSize(64,64);
				// The party icon and the front monster icon are added last among the icons, so
				// they draw over the offset monster icons.
				addActor(btnParty1);
				addActor(btnMonster1);
				
				//layout labels
				lblCombatResults.setPosition(111,285);
				lblCombatResults.setSize(165,25);
				lblPartyRoll.setPosition(row_x_pos_1, 185);
				lblPartyRoll.setSize(165,25);
				lblPartyModifer.setPosition(row_x_pos_1, 160);
				lblPartyModifer.setSize(165,25);
				lblTreasureModifier.setPosition(row_x_pos_1, 135);
				lblTreasureModifier.setSize(165,25);

				// Centres "vs" in the middle column at x 182, between the party and monster
				// columns.
				lblVersus.setPosition(row_x_pos_2+32, 240);
				lblVersus.setSize(40,25);

				lblMonsterRoll.setPosition(row_x_pos_3, 185);
				lblMonsterRoll.setSize(165,25);
				lblEliteMonsterModifier.setPosition(row_x_pos_3, 160);
				lblEliteMonsterModifier.setSize(165,25);
				lblGroupBonusModifier.setPosition(row_x_pos_3, 135);
				lblGroupBonusModifier.setSize(165,25);
								
				//add labels
				addActor(lblCombatResults);
				addActor(lblPartyRoll);
				addActor(lblPartyModifer);
				addActor(lblTreasureModifier);
				addActor(lblVersus);
				
				addActor(lblMonsterRoll);
				addActor(lblEliteMonsterModifier);
				addActor(lblGroupBonusModifier);
				// The Win or Loose verdict goes in the same middle column at x 182, below the "vs"
				// label and the modifier rows.
				lblCombatScore.setPosition(row_x_pos_2+32, 100);
				lblCombatScore.setSize(40, 25);
				addActor(lblCombatScore);
						
				// Centres the button on the 386-wide background: 107 + 172 / 2 = 193, which is 386
				// / 2.
				btnOkay.setPosition(107, 14);
				btnOkay.setSize(172, 63);
				addActor(btnOkay);
				
	 
	}
	


	/**
	 * Creates the okay button that closes the dialog.
	 */
	private void createButtons(Skin skin, String strTitle, MonsterDice btnMonster) {
	
			// ok button
			ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
	        
			style.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
	        style.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);

			btnOkay = new ImageButton(style);
	        // Hides the dialog with setVisible instead of removing it from the stage, then calls
	        // result, whose body here is empty.
	        btnOkay.addListener(new ChangeListener() {
				public void changed (ChangeEvent event, Actor actor) {
					Roll.getSoundService().play(SoundManager.RollSound.CLICK);
					CombatScoreDialog.this.setVisible (false);
					result(actor);
				}

				
			});
		
	}


	/**
	 * Creates and populates controls for generic messages
	 * @return success if able to be instantiated
	 */
	private boolean createMessages(Skin skin)
	{

		// Stays true unless IllegalArgumentException is thrown anywhere in the try block; other
		// exceptions propagate to the constructor.
		boolean created = true;
		/*	Predefined messages used by parent screen when dialog returns 	*/
		try {
	        // Every label and icon is built inside the same try block. An IllegalArgumentException
	        // from any of them skips the remaining widgets and makes the method return false.
	        DIALOG_CLOSED_RESPONSE = new GenericMessage("Close", GenericMessage.MessageType.CANCELLED);
	       
	        //create buttons for monsters
	       
	        btnMonster1 = new JMonsterButtonToggle(monster,skin);
	        btnParty1 = new JPartyButtonToggle(party,skin);
	       
	        lblCombatResults = new Label("Combat Summary", skin);
	        lblCombatResults.setFontScale(1.25f);
	        lblCombatResults.setColor(Roll.ROLL_TEXT_COLOR);
	        
	        
	        // Each label concatenates the raw value from results after its caption, for example
	        // "Base: " followed by the party roll.
	        lblPartyRoll = new Label("Base: " + results.getParty(), skin);
	        lblPartyRoll.setFontScale(1.25f);
	        lblPartyRoll.setColor(Roll.ROLL_TEXT_COLOR);

	        lblPartyModifer = new Label("Companion: " + results.getPartyModifier(), skin);
	        lblPartyModifer.setColor(Roll.ROLL_TEXT_COLOR);
	        lblPartyModifer.setFontScale(1.25f);
	        
	        lblTreasureModifier = new Label("Treasure: " + results.getTreasureModifier(), skin);
	        lblTreasureModifier.setColor(Roll.ROLL_TEXT_COLOR);
	        lblTreasureModifier.setFontScale(1.25f);
	        
	        lblMonsterRoll = new Label("Base: " + results.getMonster(), skin);
	        lblMonsterRoll.setColor(Roll.ROLL_TEXT_COLOR);
	        lblMonsterRoll.setFontScale(1.25f);
	        
	        lblEliteMonsterModifier = new Label("Elite: " + results.getMonsterModifier(), skin);
	        lblEliteMonsterModifier.setColor(Roll.ROLL_TEXT_COLOR);
	        lblEliteMonsterModifier.setFontScale(1.25f);
	        
	        lblGroupBonusModifier = new Label("Group: " + results.getGroupModifier(), skin);
	        lblGroupBonusModifier.setColor(Roll.ROLL_TEXT_COLOR);
	        lblGroupBonusModifier.setFontScale(1.25f);
	        
	        lblVersus = new Label(" vs ", skin);
	        lblVersus.setColor(Roll.ROLL_TEXT_COLOR);
	        lblVersus.setFontScale(1.25f);
	        
	        // The verdict text depends only on didPartyWin: "Win" when true, otherwise "Loose".
	        lblCombatScore = new Label(results.didPartyWin()?"Win":"Loose", skin);
 	        lblCombatScore.setColor(Roll.ROLL_TEXT_COLOR);
 	        lblCombatScore.setFontScale(1.25f);
			
 	        // Extra monster icons are built only for the counts the constructor lays out, each
 	        // from the same MonsterDice as the first.
 	        if(numMonsters > 1)
				btnMonster2 = new JMonsterButtonToggle(monster,skin);
			if(numMonsters > 2)
				btnMonster3 = new JMonsterButtonToggle(monster,skin);
     
	        
		} catch (IllegalArgumentException ex1) {
			created = false;
			System.err.println("Couldnt create GenericMessage object:" + ex1);
		}
	
		
		return created;
	}

	/**
	 * The empty body means pressing okay does nothing beyond the click sound and hiding the
	 * dialog.
	 */
	@Override
	/**
	 * Invoked when the dialog is closed; nothing to do here.
	 */
	protected void result (Object object) {
	}
}
