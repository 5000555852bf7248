/*
 * Builds and runs the choice shown when the party meets the Dragon boss. The constructor stores
 * the party, spare, dragon and treasure vectors and creates one toggle button for each of these:
 * the seven party dice, up to two spare dice, the first dragon, and up to three dragon-hunter
 * treasures. It then lays them out at fixed pixel positions on a 638 by 335 scroll background. The
 * player checks companions and treasures, then taps a bottom button. The battle button scores the
 * checked items by distinct role and either reports success or opens a follow-up dialog, while the
 * ring and flee buttons skip scoring. Each final outcome hides this dialog and hands output plus
 * selectedValues to the Dungeon's continueDragonAction.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.GenericMessage.MessageType;
import com.me.Roll.Game.Hero.Hero;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.JPartyButtonToggle;
import com.me.Roll.Game.JTreasureButtonToggle;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MemberEnums.PartyMember;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;
import com.me.Roll.Game.Treasure.Treasure_RingOfInvisibility;
import com.me.Roll.Roll;

import java.util.Vector;

/**
 * A dialog whose state lives in its fields: createButtons must run before the constructor's layout
 * code, and the tap listeners write output and selectedValues before calling back into the parent
 * screen.
 */
public class DragonActionDialog extends Dialog  
{              

    /**
	 * Creates a boss battle dialog with the specified button info
	 */
	private static final long serialVersionUID = -1363430812926293656L;
	
	// ************Class Members*******************
	private int    TOO_MANY_COMPANIONS              = 1;
	/**
	 * Result codes returned by countTypes and compared by equality in the battle button's tap
	 * handler, which sends any code other than 0, 1 and -2 to its last branch.
	 */
	private int    CORRECT_NUMBER_OF_COMPANIONS     = 0;
	private int    NOT_ENOUGH_COMPANIONS            = -1;
	/**
	 * Number of distinct companion types a battle needs; countTypes lowers it by one for an
	 * Expert-level Knight hero.
	 */
	private int    COMPANIONS_REQUIRED_TO_DEFEAT_BOSS = 3;
	/**
	 * Returned when fewer counted-role party dice are checked than required, before distinct types
	 * are considered; the tap handler then offers a retry or a forced retreat.
	 */
	private int    NOT_ENOUGH_ROLES                 = -2;
	
	/**
	 * Outcome handed to continueDragonAction. On a won battle it is the first selected party die;
	 * otherwise it is a GenericMessage whose type tells ring, flee or give-up apart. It stays null
	 * until one of those paths finishes.
	 */
	Object        output  = null;
    String        objectClassName;
    GenericMessage DIALOG_CLOSED_RESPONSE          = null;
    GenericMessage SELECTION_VALID_RESPONSE        = null;
    /**
     * Items from the last battle attempt, with party dice first and then treasures, in button
     * order. countTypes clears and refills it, and every outcome passes it on, so on ring or flee
     * it holds whatever the last battle tap gathered, or nothing.
     */
    Vector<Object> selectedValues                   = new Vector<Object>();
    
    /**
     * Must hold at least seven dice, since createButtons reads indexes 0 to 6 without checking the
     * size.
     */
    Vector<PartyDice> vParty;
    /**
     * Only the first two spare dice get buttons; an empty vector leaves both spare button fields
     * null.
     */
    Vector<PartyDice> vPartySpareGuys;
    /**
     * Only element 0 is shown, so the vector must not be empty.
     */
    Vector<MonsterDice> vDragons;
    /**
     * Scanned twice: once for DRAGON_HUNTER treasures to build buttons, and once for any ring of
     * invisibility to decide whether the ring button exists.
     */
    Vector<Treasure> vTreasure;
    /**
     * Receives every outcome callback; its own parentScreen supplies the hero checked in
     * countTypes and the ui stage that hosts follow-up dialogs.
     */
    Dungeon         parentScreen;
    
    // Labels
    Label            lblCompanionSelect;
    /**
     * Two labels split one instruction sentence across rows at y 270 and y 245.
     */
    Label            lblInfo;
    Label            lblInfo2;
    /**
     * Shown only when at least one dragon-hunter treasure button exists.
     */
    Label            lblTreasure;
    
    // Party Buttons
    protected ScrollPane listScrollerParty;
    /**
     * Seven fixed party slots, one per entry of vParty. These buttons are built even when their
     * member is dead, used or a scroll; such buttons are just not added to the dialog.
     */
    JPartyButtonToggle btnParty1;
    JPartyButtonToggle btnParty2;
    JPartyButtonToggle btnParty3;
    JPartyButtonToggle btnParty4;
    JPartyButtonToggle btnParty5;
    JPartyButtonToggle btnParty6;
    JPartyButtonToggle btnParty7;
    /**
     * Null when vPartySpareGuys has too few entries, so every use of these fields is null-checked.
     */
    JPartyButtonToggle btnPartySpareGuy1;
    JPartyButtonToggle btnPartySpareGuy2;
    
    // Treasure
    JTreasureButtonToggle btnTreasure1;
    /**
     * Together with btnTreasure1, these hold the first three DRAGON_HUNTER treasures in vTreasure
     * order. Slots without a treasure stay null, and later treasures get no button.
     */
    JTreasureButtonToggle btnTreasure2;
    JTreasureButtonToggle btnTreasure3;
    
    
    // Monster Buttons
    JMonsterButtonToggle btnDragon1;
    
    // Main buttons
    Button btnOkay;
    /**
     * The bottom row holds battle on the left, flee on the right, and the ring button between
     * them.
     */
    Button btnFlee;
    /**
     * Created only when vTreasure holds a ring of invisibility; otherwise it stays null and is
     * never added.
     */
    Button btnUseRingOfInvisibility;

    // Constructors
    public DragonActionDialog( Dungeon parentScreen, String strTitle, Skin skin, Vector<PartyDice> vParty, Vector<PartyDice> vPartySpareGuys, Vector<MonsterDice> vDragons, Vector<Treasure> vTreasure)
    {
        // strTitle is not passed on: the window gets an empty title and the skin's rolldialog
        // style, and its text comes from the labels added below.
        super( "", skin.get( "rolldialog", WindowStyle.class ) );
        
        this.vParty = vParty;
        this.vPartySpareGuys = vPartySpareGuys;
        this.vDragons        = vDragons;
        this.vTreasure       = vTreasure;
        this.parentScreen  = parentScreen;
        
        // An alpha of 0.9 tints the whole dialog slightly translucent.
        super.setColor( 1f, 1f, 1f, 0.9f );
        
        // Create the cancellation responses
        if( createMessages() )
        {
	        // Set the background to the dialog scroll region
	        super.setBackground( new TextureRegionDrawable( RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION ));
	
	        //The size of the dialog
	        super.setSize(638, 335);
	        
	        
	        // Setup all the party / monster / treasure buttons
	        createButtons( skin, vParty, vPartySpareGuys,vDragons, vTreasure );
	        
	        // Add the monster button
	        btnDragon1.setPosition(40, 335 - 64 - 16);
	        // The dragon sits at x 40 with its top 16 pixels below the 335-pixel top edge: y = 335
	        // - 64 - 16 = 255.
	        btnDragon1.setSize(64, 64);
	        super.addActor( btnDragon1 );
	        
	        // Add the instruction labels
	        lblInfo.setPosition(120, 270);
	        lblInfo.setSize(380, 25);
	        super.addActor( lblInfo );
	        
	        lblInfo2.setPosition(120, 245);
	        lblInfo2.setSize(380, 25);
	        super.addActor( lblInfo2 );
	        
	        // Add treasure buttons/labels
	        if( btnTreasure1 != null )
	        {
		        // btnTreasure1 is null exactly when vTreasure has no DRAGON_HUNTER treasure, so
		        // the label is skipped along with the buttons.
		        lblTreasure.setPosition(100, 190);
		        lblTreasure.setSize(256, 25);
		        super.addActor( lblTreasure );
	        }
	        
	        // Add the treasure
	        if( btnTreasure1 != null )
	        {
		        // Treasure slots step 72 pixels apart, a 64-pixel button plus an 8-pixel gap: x
		        // 250, 322 and 394.
		        btnTreasure1.setPosition(250, 170);
		        btnTreasure1.setSize(64, 64);
		        super.addActor( btnTreasure1 );
	        }
	        
	        // A second or third slot exists only if the one before it does, since createButtons
	        // fills them in order.
	        if( btnTreasure2 != null )
	        {
	            btnTreasure2.setPosition(322, 170);
	            btnTreasure2.setSize(64, 64);
	            super.addActor( btnTreasure2 );
	        }
	        
	        if( btnTreasure3 != null )
	        {
	            btnTreasure3.setPosition(394, 170);
	            btnTreasure3.setSize(64, 64);
	            super.addActor( btnTreasure3 );
	        }
	        
	        // Add the companion selection label
	        super.setOrigin(0, 0);
	        // Origin and position are reset to the stage corner; callers can move the dialog later
	        // with setLocation.
	        super.setPosition(0, 0);
	        lblCompanionSelect.setPosition(100, 139);
	        lblCompanionSelect.setSize(380, 25);
	        super.addActor( lblCompanionSelect );
	        
	        // Set all the party member buttons
	        
	        if( btnPartySpareGuy1 != null )
	        {
	            // These positions are provisional: the spare buttons are placed again, and only
	            // then added, in the row below if their member is still usable.
	            btnPartySpareGuy1.setPosition(548, 74);
	            btnPartySpareGuy1.setSize(64, 64);
	        }
	        
	        if( btnPartySpareGuy2 != null )
	        {
		        btnPartySpareGuy2.setPosition(612, 74);
		        btnPartySpareGuy2.setSize(64, 64);
	        }
	        
	        // Running x offset that packs the usable party buttons left to right from x 64 without
	        // gaps; a skipped member does not advance it. Example: if btnParty2's member is dead,
	        // btnParty3 lands at 64 + 64 = 128.
	        int partyXIncrement = 0;
	        
	        if( addPartyButtonIfValid( btnParty1 ) )
	        {
	        	btnParty1.setPosition(64, 74);
	        	btnParty1.setSize(64, 64);
	        	partyXIncrement += 64;
	        }
	        
	        if( addPartyButtonIfValid( btnParty2 ) )
	        {
		        btnParty2.setPosition(64 + partyXIncrement, 74);
		        btnParty2.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        if( addPartyButtonIfValid( btnParty3 ) )
	        {
		        btnParty3.setPosition(64 + partyXIncrement, 74);
		        btnParty3.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        if( addPartyButtonIfValid( btnParty4 ) )
	        {
		        btnParty4.setPosition(64 + partyXIncrement, 74);
		        btnParty4.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	       
	        
	        if( addPartyButtonIfValid( btnParty5 ) )
	        {
		        btnParty5.setPosition(64 + partyXIncrement, 74);
		        btnParty5.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        if( addPartyButtonIfValid( btnParty6 ) )
	        {
		        btnParty6.setPosition(64 + partyXIncrement, 74);
		        btnParty6.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        if( addPartyButtonIfValid( btnParty7 ) )
	        {
		        btnParty7.setPosition(64 + partyXIncrement, 74);
		        btnParty7.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        // Spare dice continue the same row; with all seven party dice and both spares usable,
	        // the second spare starts at 64 + 8 * 64 = 576.
	        if( btnPartySpareGuy1 != null && addPartyButtonIfValid( btnPartySpareGuy1 ) )
	        {
		        btnPartySpareGuy1.setPosition(64 + partyXIncrement, 74);
		        btnPartySpareGuy1.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        if( btnPartySpareGuy2 != null && addPartyButtonIfValid( btnPartySpareGuy2 ) )
	        {
		        btnPartySpareGuy2.setPosition(64 + partyXIncrement, 74);
		        btnPartySpareGuy2.setSize(64, 64);
		        partyXIncrement += 64;
	        }
	        
	        // Setup the main buttons
	        btnOkay.setPosition(15, 12);
	        // The battle button spans x 15 to 187 and flee spans 455 to 627; the 269-wide ring
	        // button covers 185 to 454 between them.
	        btnOkay.setSize( 172, 63 );
	        
	        btnFlee.setPosition(455, 12);
	        btnFlee.setSize(172, 63);
	        
	        super.addActor( btnOkay );
	        
	        // This is the same test that decided in createButtons whether btnUseRingOfInvisibility
	        // was built, so the field is non-null whenever it passes.
	        if( showInvisibilityRingButton() )
	        {
		        btnUseRingOfInvisibility.setPosition(185, 12);
		        btnUseRingOfInvisibility.setSize(269, 63);
		        super.addActor( btnUseRingOfInvisibility );
	        }
	        
	        super.addActor( btnFlee );
        }
        else
        {
        	System.out.println("Could not create ogre battle action dialog.");
        }
                
    }
    
    /**
     * Integer wrapper over Actor.setPosition for callers that place the dialog.
     */
    public void setLocation( int x, int y )
    {
    	super.setPosition(x, y);
    }
    
    /**
     * Adds the button to the dialog only when its member is neither DEAD nor USED and its role is
     * not SCROLL. The return value tells the layout whether to advance the x offset.
     */
    private boolean addPartyButtonIfValid( JPartyButtonToggle btn )
    {
    	boolean added = false;
    	
    	if( btn.getPartyElement().getCurrStatus() != MemberEnums.Status.DEAD && 
    	  	btn.getPartyElement().getCurrStatus() != MemberEnums.Status.USED &&
    	    btn.getPartyElement().getCurrRole()  != MemberEnums.PartyMember.SCROLL )
	    	{
	    		super.addActor( btn );
	    		added = true;
	    	}
    	
    	return added;
    	
    }
    
    /**
     * Scans every treasure, not just the dragon-hunter ones, and stops at the first ring of
     * invisibility; an empty vector gives false.
     */
    public boolean showInvisibilityRingButton()
    {
    	boolean found = false;
    	
    	for( Treasure element: vTreasure )
    	{
    		if( element instanceof Treasure_RingOfInvisibility )
    		{
    			found = true;
    			break;
    		}
    	}
    	
    	return found;
    }
    
    /**
     * Battle entry point for the battle tap handler; returns one of the result codes from
     * countTypes.
     */
    private int fightTheDragon()
    {
    	return countTypes();
    }
    
    /**
     * Scores the checked buttons. Each checked party die with one of the six counted roles adds
     * one to numRoles and to its role's tally, while each checked treasure adds only to
     * treasureType. The tallies are then capped at 1, so totalValue counts distinct types. Example
     * with three needed: fighter, fighter and mage give numRoles 3 but totalValue 2, which is
     * NOT_ENOUGH_COMPANIONS.
     */
    private int countTypes()
    {
        int championType   = 0;
        int fighterType    = 0;
        int mageType       = 0;
        int rogueType      = 0;
        int clericType     = 0;
        int treasureType   = 0;
        
        // Only keep the current selection
        selectedValues.clear();
        
    	// getSelectionButtons always returns an array, so an empty selection reaches the loop with
    	// length zero and ends as NOT_ENOUGH_ROLES, because numRoles stays 0.
    	Object selected [] = getSelectionButtons();
    	int numRoles = 0;
    	
    	if( selected != null )
    	{
	    	for( int i=0; i<selected.length; i++ )
	        {
	    		// Get the selected party members
	            if( selected[i] instanceof PartyDice )
	            {
	            	// A die whose role is outside the six counted here still goes into
	            	// selectedValues but adds to no tally.
	            	PartyDice dm = (PartyDice)selected[i];
	            	
	            	if( dm.getCurrRole() == PartyMember.CHAMPION ) 
	        		{
	            		championType++;
	            		numRoles++;
	            	}
	            	
	            	if( dm.getCurrRole() == PartyMember.FIGHTER )
	        		{
	            		fighterType++;
	            		numRoles++;
	            	}
	            	
	            	if( dm.getCurrRole() == PartyMember.MAGE ) 
	        		{
	            		mageType++;
	            		numRoles++;
	            	}
	            	
	            	if( dm.getCurrRole() == PartyMember.ROGUE ) 
	        		{
	            		rogueType++;
	            		numRoles++;
	            	}
	            	
	            	if( dm.getCurrRole() == PartyMember.CLERIC ) 
	        		{
	            		clericType++;
	            		numRoles++;
	            	}
	            	
	            	// A die whose role is TREASURE_TYPE raises numRoles and shares the
	            	// treasureType tally with real treasure items.
	            	if( dm.getCurrRole() == PartyMember.TREASURE_TYPE ) 
	        		{
	            		treasureType++;
	            		numRoles++;
	            	}
	            	
	            	selectedValues.add( (PartyDice)selected[i] );
	            }
	            
	            // Get the treasure objects
	            if( selected[i] instanceof Treasure )
	            {
	            	// Treasures never raise numRoles, so they can fill a distinct-type slot but
	            	// cannot stand in for missing party dice.
	            	Treasure treasure = (Treasure)selected[i];
	            	{
	            		selectedValues.add( (Treasure)selected[i] );
	            		treasureType++;
	            	}
	            }
	            
	    	}
    	
	    	// Capping each tally at one turns the counts into presence flags, so totalValue ranges
	    	// from 0 to 6.
	    	if( championType > 1 )
	    	{
	    		championType = 1;
	    	}
	    	
	    	if( fighterType > 1 )
	    	{
	    		fighterType = 1;
	    	}
	    	
	    	if( mageType > 1 )
	    	{
	    		mageType = 1;
	    	}
	    	
	    	if( rogueType > 1 )
	    	{
	    		rogueType = 1;
	    	}
	    	
	    	if( clericType > 1 )
	    	{
	    		clericType = 1;
	    	}
	    	
	    	if( treasureType > 1 )
	    	{
	    		treasureType = 1;
	    	}
    	
	    	// Verify the valid amount of combined companions and treasures
	    	int totalValue = championType + fighterType + mageType + rogueType + clericType + treasureType;
	    	
	    	// The same required count feeds both the role-dice test and the distinct-type test
	    	// below.
	    	int iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS;
	    	
	    	if( parentScreen.parentScreen.getHeroObject().getID() == Hero.KNIGHT_KEY && parentScreen.parentScreen.getHeroObject().getLevel() == Hero.EXPERT )
	    	{
	    		// Knight Expert only needs two different types of companions
	    		iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS - 1;
	    	}
	    	
	        // Tested in order: too few role dice beats every other result, then too many distinct
	        // types, then an exact match. Example for a Knight Expert with two needed: a mage and
	        // a rogue give numRoles 2 and totalValue 2, so CORRECT_NUMBER_OF_COMPANIONS. Adding a
	        // treasure makes totalValue 3, so TOO_MANY_COMPANIONS.
	        return ( numRoles < iNumberOfCompanionsRequiredToDefeatBoss ? NOT_ENOUGH_ROLES :
	        	totalValue > iNumberOfCompanionsRequiredToDefeatBoss ? TOO_MANY_COMPANIONS : 
	        	(totalValue == iNumberOfCompanionsRequiredToDefeatBoss ? CORRECT_NUMBER_OF_COMPANIONS : NOT_ENOUGH_COMPANIONS) );
	        
    	}
    	else
    	{
    		return NOT_ENOUGH_ROLES;
    	}
    	
    }
    
    /**
     * Gathers the member or treasure behind each checked button in a fixed order: party slots 1 to
     * 7, then the spares, then the treasure slots. This puts party dice ahead of treasures, which
     * the battle handler relies on when it takes element 0.
     */
    private Object[] getSelectionButtons()
    {
    	
    	Vector<Object> selItems = new Vector<Object>();
    	
    	if( btnParty1.isChecked() ) selItems.add( btnParty1.getPartyElement() );
    	if( btnParty2.isChecked() ) selItems.add( btnParty2.getPartyElement() );
    	if( btnParty3.isChecked() ) selItems.add( btnParty3.getPartyElement() );
    	if( btnParty4.isChecked() ) selItems.add( btnParty4.getPartyElement() );
    	if( btnParty5.isChecked() ) selItems.add( btnParty5.getPartyElement() );
    	if( btnParty6.isChecked() ) selItems.add( btnParty6.getPartyElement() );
    	if( btnParty7.isChecked() ) selItems.add( btnParty7.getPartyElement() );
    	
    	if( btnPartySpareGuy1 != null )
    	{
    		if( btnPartySpareGuy1.isChecked() ) selItems.add( btnPartySpareGuy1.getPartyElement() );
    	}
    	
    	if( btnPartySpareGuy2 != null )
    	{
    		if( btnPartySpareGuy2.isChecked() ) selItems.add( btnPartySpareGuy2.getPartyElement() );
    	}
    	
    	if( btnTreasure1 != null )
    	{
    		if( btnTreasure1.isChecked() ) selItems.add( btnTreasure1.getTreasureElement() );
    	}
    	
    	if( btnTreasure2 != null )
    	{
    		if( btnTreasure2.isChecked() ) selItems.add( btnTreasure2.getTreasureElement() );
    	}
    	
    	if( btnTreasure3 != null )
    	{
    		if( btnTreasure3.isChecked() ) selItems.add( btnTreasure3.getTreasureElement() );
    	}
    	
    	return selItems.toArray();
    	
    }
    
    /**
     * Builds every label and button and wires the three bottom-button listeners. It must run
     * before the constructor positions anything, since the layout dereferences the fields it sets.
     * The vectors must meet the sizes noted on their fields, or Vector.get throws.
     */
    private void createButtons(Skin skin,  Vector<PartyDice> vParty, Vector<PartyDice> vPartySpareGuys, Vector<MonsterDice> vDragons, Vector<Treasure> vTreasure )
    {
        // Create a Label
        lblCompanionSelect = new Label("Select companions to battle this boss", Roll.getSkin() );
        lblCompanionSelect.setColor( Roll.ROLL_TEXT_COLOR );

        lblInfo = new Label("You must battle the almighty Dragon, you will need the skill of three", Roll.getSkin() );
        lblInfo.setColor( Roll.ROLL_TEXT_COLOR );
        
        lblInfo2 = new Label("different companions(or equivalent treasure).", Roll.getSkin() );
        lblInfo2.setColor( Roll.ROLL_TEXT_COLOR );
        
        lblTreasure = new Label("Usable Treasures: ", Roll.getSkin() );
        lblTreasure.setColor( Roll.ROLL_TEXT_COLOR );
        
        // Create all the party buttons
        btnParty1 = new JPartyButtonToggle( vParty.get(0),  skin );
        // Empty change listeners: the selection is read from isChecked at battle time rather than
        // tracked per toggle.
        btnParty1.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty2 = new JPartyButtonToggle( vParty.get(1),  skin );
        btnParty2.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty3 = new JPartyButtonToggle( vParty.get(2),  skin );
        btnParty3.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty4 = new JPartyButtonToggle( vParty.get(3),  skin );
        btnParty4.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty5 = new JPartyButtonToggle( vParty.get(4),  skin );
        btnParty5.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty6 = new JPartyButtonToggle( vParty.get(5),  skin );
        btnParty6.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty7 = new JPartyButtonToggle( vParty.get(6),  skin );
        btnParty7.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        btnParty7 = new JPartyButtonToggle( vParty.get(6),  skin );
        btnParty7.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        // Spare buttons are built only for entries that exist, leaving the fields null otherwise.
        if( vPartySpareGuys.size() > 0 )
        {
            btnPartySpareGuy1 = new JPartyButtonToggle( vPartySpareGuys.get(0),  skin );
            btnPartySpareGuy1.addListener(new ChangeListener()
            {
                public void changed( ChangeEvent event, Actor actor )
                {}	
            });
        }
        
        if( vPartySpareGuys.size() > 1 )
        {
            btnPartySpareGuy2 = new JPartyButtonToggle( vPartySpareGuys.get(1),  skin );
            btnPartySpareGuy2.addListener(new ChangeListener()
            {
                public void changed( ChangeEvent event, Actor actor )
                {}	
            });
        }
        
        // Create the monster button.. 
        btnDragon1 = new JMonsterButtonToggle( vDragons.get(0),  skin );
        btnDragon1.addListener(new ChangeListener()
        {
            public void changed( ChangeEvent event, Actor actor )
            {}	
        });
        
        // Index of the next free treasure slot; once it passes 2, further DRAGON_HUNTER treasures
        // are ignored.
        int dragonHunterCounter = 0;
        
        // Only display dragon hunter treasures
        for( Treasure treasure: vTreasure )
        {
        	if(treasure.getTreasureType() == Treasure.TreasureType.DRAGON_HUNTER)
        	{
	        	if( dragonHunterCounter == 0 )
	        	{
	        		btnTreasure1 = new JTreasureButtonToggle( treasure, skin );
	        		btnTreasure1.addListener( new ChangeListener()
			        {
			            public void changed( ChangeEvent event, Actor actor )
			            {}	
			        });
	        		
	        		dragonHunterCounter++;
	        	}
	        	else if( dragonHunterCounter == 1 )
	        	{
	        		btnTreasure2 = new JTreasureButtonToggle( treasure, skin );
	        		btnTreasure2.addListener( new ChangeListener()
			        {
			            public void changed( ChangeEvent event, Actor actor )
			            {}	
			        });
	        		
	        		dragonHunterCounter++;
	        	}
	        	else if( dragonHunterCounter == 2 )
	        	{
	        		btnTreasure3 = new JTreasureButtonToggle( treasure, skin );
	        		btnTreasure3.addListener( new ChangeListener()
			        {
			            public void changed( ChangeEvent event, Actor actor )
			            {}	
			        });
	        		
	        		dragonHunterCounter++;
	        	}
	        	
        	}
        }

        // create a custom button style for the battle button
        ImageButtonStyle styleOkay = new ImageButtonStyle( skin.get( ButtonStyle.class ) );
        // Starts from the skin's default ButtonStyle and swaps in the images; the checked and
        // disabled states reuse the down image, so a button left checked looks pressed.
        styleOkay.up = new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_REGION );
        styleOkay.down =  new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_DOWN_REGION );
        styleOkay.checked =  new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_DOWN_REGION );
        styleOkay.disabled = new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_DOWN_REGION );
        
        btnOkay = new ImageButton(styleOkay);        
        btnOkay.addListener(new ActorGestureListener()
        {
            public void tap( InputEvent event, float x, float y, int count, int button )
            {    	
            	// A Button toggles its checked flag on each click, so the handler clears it to
            	// restore the up image before acting.
            	if( !btnOkay.isDisabled() )
                {
                    btnOkay.setChecked(false);   
                    
                    // Rebuilds selectedValues from the current toggles on every tap, so a retry
                    // after a failed attempt sees only the new selection.
                    int result = fightTheDragon();
                    
                    if( result == CORRECT_NUMBER_OF_COMPANIONS )
                    {
                        // Success means at least two party dice were counted, so selectedValues is
                        // non-empty and element 0 is the first checked party die in button order.
                        output = selectedValues.get(0);
                        setVisible(false);
                        parentScreen.continueDragonAction(output, selectedValues);
                    }
                    else if( result == TOO_MANY_COMPANIONS )
                    {
                    	// Informational only: this dialog stays visible so the player can uncheck
                    	// some items and tap battle again.
                    	Dialog infoDialog = new GenericInfoDialog("Select a few less companions.", "You've selected too many companions, try a few less. ", Roll.getSkin()) 
                        { @Override protected void result(Object object) {} };
                        
                        infoDialog.setPosition(230, 50);
                        // Follow-up dialogs go on the root UI stage reached through the dungeon,
                        // not inside this dialog.
                        parentScreen.parentScreen.ui.addActor(infoDialog);
                    }
                    else if( result == NOT_ENOUGH_ROLES )
                    {
                    	Dialog infoDialog = new OkayCancelDialog("Nooooo....", "You need three distinct Companion roles to defeat the Dragon, do you want to try a different party selection?", Roll.getSkin()) 
                        { 
                            // Okay does nothing, which leaves this dialog open for a new
                            // selection.
                            @Override protected void resultOkay(Object object) 
                            {
                            } 
                            
                            // Cancel gives up the fight: an ERROR message replaces output, and the
                            // dialog closes through the same callback as every other outcome.
                            @Override
                            protected void resultCancel(Object object) 
                            {
		                    	// Inform the parent screen that this selection was not made.
		                        GenericMessage errMsg = new GenericMessage("The Dragon laughs at your pitiful group. You are forced flee back to surface without your treasure!", MessageType.ERROR);
		                        output = errMsg; 
		                        // Qualified with DragonActionDialog.this because the call sits
		                        // inside the follow-up dialog's anonymous class, where a bare
		                        // setVisible would hide that dialog instead.
		                        DragonActionDialog.this.setVisible(false);
		                        parentScreen.continueDragonAction(output, selectedValues);
                            } 
                            
                        };
                        
                        infoDialog.setPosition(230, 50);
                        parentScreen.parentScreen.ui.addActor(infoDialog);
                    }
                    else
                    {
                    	// Reached for NOT_ENOUGH_COMPANIONS, meaning enough role dice but too few
                    	// distinct types; with three needed, three fighters land here.
                    	Dialog infoDialog = new OkayCancelDialog("You cannot defeat the Dragon with the current selections,", "do you want to try a different party selection?", Roll.getSkin()) 
                        { 
                            @Override protected void resultOkay(Object object) 
                            {
                            } 
                            
                            @Override
                            protected void resultCancel(Object object) 
                            {
		                    	// Inform the parent screen that this selection was not made.
		                        GenericMessage errMsg = new GenericMessage("The Dragon laughs at your pitiful group. You are forced flee back to surface without your treasure!", MessageType.ERROR);
		                        output = errMsg; 
		                        DragonActionDialog.this.setVisible(false);
		                        parentScreen.continueDragonAction(output, selectedValues);
                            } 
                            
                        };
                        
                        infoDialog.setPosition(230, 50);
                        parentScreen.parentScreen.ui.addActor(infoDialog);
                    }
                }
            }
             
        });
        
        // create a custom button style for the ring of invisibility button
        if( showInvisibilityRingButton() )
        {
	        // Built only when a ring is present; its checked and disabled images borrow the battle
	        // button's down image.
	        ImageButtonStyle styleInvis = new ImageButtonStyle( skin.get( ButtonStyle.class ) );
	        styleInvis.up = new TextureRegionDrawable( RenderObjects.BOSS_USE_RING_REGION );
	        styleInvis.down =  new TextureRegionDrawable( RenderObjects.BOSS_USE_RING_DOWN_REGION );
	        styleInvis.checked =  new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_DOWN_REGION );
	        styleInvis.disabled = new TextureRegionDrawable( RenderObjects.BOSS_BATTLE_DOWN_REGION );
	        
	        btnUseRingOfInvisibility = new ImageButton(styleInvis);
	        btnUseRingOfInvisibility.addListener(new ActorGestureListener()
	        {
	            public void tap( InputEvent event, float x, float y, int count, int button )
	            {    	
	            	if( !btnUseRingOfInvisibility.isDisabled() )
	                {
	                    btnUseRingOfInvisibility.setChecked(false);
	                    // Using the ring bypasses scoring, and the HIDDEN_FROM_DRAGON type tells
	                    // the parent screen this outcome apart. selectedValues is passed as left
	                    // by any earlier battle attempt.
	                    GenericMessage errMsg = new GenericMessage("You have used a ring of invisibility. The Dragon knows you are here, but he can wait.", MessageType.HIDDEN_FROM_DRAGON);
	                    
	                    output = errMsg;
	                    
	                    setVisible(false);
	                    parentScreen.continueDragonAction(output, selectedValues);
	                }
	            }
	             
	        });
        }
        
        // create a custom button style for the flee button
        ImageButtonStyle styleFlee = new ImageButtonStyle( skin.get( ButtonStyle.class ) );
        // The flee images follow the same up and down pattern as the battle button.
        styleFlee.up =  new TextureRegionDrawable( RenderObjects.BOSS_FLEE_REGION );
        styleFlee.down = new TextureRegionDrawable( RenderObjects.BOSS_FLEE_DOWN_REGION );
        styleFlee.checked = new TextureRegionDrawable( RenderObjects.BOSS_FLEE_DOWN_REGION );
        styleFlee.disabled = new TextureRegionDrawable( RenderObjects.BOSS_FLEE_DOWN_REGION );
        
        btnFlee = new ImageButton(styleFlee);
        
        btnFlee.addListener(new ActorGestureListener()
        {
            public void tap( InputEvent event, float x, float y, int count, int button )
            {    	
                if( !btnFlee.isDisabled() )
                {
                    btnFlee.setChecked(false);
                    
                    // Inform the parent screen that this selection was not made.
                	
                    GenericMessage errMsg = new GenericMessage("The dragon now claims all your treasure as his, you flee with your life.", MessageType.CANCELLED);
                    // Fleeing reports a CANCELLED message, and no selection is scored.
                    output = errMsg;
                    
                    setVisible(false);
                    parentScreen.continueDragonAction(output, selectedValues);
                }
            }
        });
        
    }

    
    /**
     * Builds the two prepared responses and returns false if the GenericMessage constructor throws
     * IllegalArgumentException, which makes the constructor skip all layout.
     */
    private boolean createMessages()
    {
    	boolean created = false;
    	
        // Create the cancellation object
        try
        {
            DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", MessageType.CANCELLED);
            SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", MessageType.GENERAL);
            created = true;
        }
        catch (IllegalArgumentException ex)
        {
            System.err.println("Couldnt create GenericMessage object:" + ex);
        }
        
        return created;
        
    }
    
    /**
     * The last outcome set by a bottom-button path, or null if the player has not finished one.
     */
    public Object getOutput() 
    {
        return output;
    }

    public String getOutputClass() {
        return objectClassName;
    }

    
}
