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
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.Dungeon;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.JMonsterButtonToggle;
import com.me.Roll.Game.JPartyButtonToggle;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

import java.util.Vector;

/**
 * Displays a message to the window asking the Party controller
 * to choose one or more party members to receive the benefit of
 * a scroll or potion.  It displays an okay button that
 * will return the selected PartyDice or MonsterDice that was selected or a cancel button.
 */
public class ScrollActionDialog extends Dialog
{
   Object                    output                      = null;               // the output (selected PartyDice or MonsterDice) or null
   int                       nextXPosition = 20;
   int                       nextYPosition = 160;
   int                       numCompanions = 0;
   String                    objectClassName;                        // Class name of the output
   Vector<Dice>                   selectedValues     = new Vector<Dice>();          // The selected PartyDice and MonsterDice
   Label                     lblInstructions;
   JPartyButtonToggle            btnParty1;
   JPartyButtonToggle            btnParty2;
   JPartyButtonToggle            btnParty3;
   JPartyButtonToggle            btnParty4;
   JPartyButtonToggle            btnParty5;
   JPartyButtonToggle            btnParty6;
   JPartyButtonToggle            btnParty7;
   JMonsterButtonToggle           btnMonster1;
   JMonsterButtonToggle           btnMonster2;
   JMonsterButtonToggle           btnMonster3;
   JMonsterButtonToggle           btnMonster4;
   JMonsterButtonToggle           btnMonster5;
   JMonsterButtonToggle           btnMonster6;
   JMonsterButtonToggle           btnMonster7;
   JMonsterButtonToggle           btnMonster8;
   JMonsterButtonToggle           btnMonster9;
   JMonsterButtonToggle           btnMonster10;
   Button                    btnOkay;                  // Button to proceed
   private Button            btnCancel;                // Button to cancel
   PartyDice  partyDice;
   GenericMessage DIALOG_CLOSED_RESPONSE = null;  // Message indicating that the dialog was cancelled
   GenericMessage SELECTION_VALID_RESPONSE = null; // Response that indicates the selection was valid
   Dungeon parentScreen;

   private static final long serialVersionUID = -1363430812926293656L;



   /**
    * Constructor 
    *    
    * @param parentScreen The dungeon screen to notify
    * @param partyDice    The party die using the scroll
    * @param strTitle     Title of the dialog
    * @param skin         Skin for the dialog
    * @param vMonsters    Vector of MonsterDice
    * @param vParty       Vector of PartyDice
    */
   public ScrollActionDialog (Dungeon parentScreen,
                              PartyDice partyDice,
         String strTitle,
         Skin skin,
         Vector<MonsterDice> vMonsters,
         Vector<PartyDice> vParty)
   {
      super ("", skin.get("rolldialog", Window.WindowStyle.class));
      this.parentScreen = parentScreen;
      this.partyDice = partyDice;
      // Alpha 0.9 leaves the dialog slightly see-through.
      super.setColor(1.0f, 1.f, 1.f, 0.9f);

      // If cannot initiate messages, send error
      
      if (createMessages())
      {
         // Make the buttons
         
         createButtons(skin, vParty, vMonsters);
                          
         // Set the background to the rpg scroll

         super.setBackground(new TextureRegionDrawable (RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));

         // All child positions below are fixed pixel coordinates within this 528 by 335 size.
         super.setSize(528f,  335f);
         setOrigin(0f, 0f);
         // The dialog starts at the stage origin; setLocation moves it afterwards.
         setPosition (0f, 0f);

         // Add the monster buttons
         
         int numMonsters = 0;
         if (addMonsterButtonIfValid(this.btnMonster1)) ++numMonsters;
         if (addMonsterButtonIfValid(this.btnMonster2)) ++numMonsters;
         if (addMonsterButtonIfValid(this.btnMonster3)) ++numMonsters;
         if (addMonsterButtonIfValid(this.btnMonster4)) ++numMonsters;
         if (addMonsterButtonIfValid(this.btnMonster5)) ++numMonsters;
         // numMonsters counts only buttons actually placed, so dead or used monsters leave no gap.
         // After five placed buttons the next one wraps to a second row at y 230, starting at x 20
         // again.
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         if (addMonsterButtonIfValid(this.btnMonster6)) ++numMonsters;
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         if (addMonsterButtonIfValid(this.btnMonster7)) ++numMonsters;
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         if (addMonsterButtonIfValid(this.btnMonster8)) ++numMonsters;
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         if (addMonsterButtonIfValid(this.btnMonster9)) ++numMonsters;
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         if (addMonsterButtonIfValid(this.btnMonster10)) ++numMonsters;
         if (numMonsters >= 5) { numMonsters = 0; nextXPosition = 20; nextYPosition = 230; }
         
         // Add the party buttons
         
         nextXPosition = 20;
         addPartyButtonIfValid(this.btnParty1);
         addPartyButtonIfValid(this.btnParty2);
         addPartyButtonIfValid(this.btnParty3);
         addPartyButtonIfValid(this.btnParty4);
         addPartyButtonIfValid(this.btnParty5);
         addPartyButtonIfValid(this.btnParty6);
         addPartyButtonIfValid(this.btnParty7);
         
         
         // Top of the label is at y 320, just under the 335-pixel top edge of the scroll.
         lblInstructions.setSize(450,  25);
         lblInstructions.setPosition (110, 295);
         super.addActor(lblInstructions);
         
         // Add an Okay button
         
         btnOkay.setSize (172,  63);
         // The cancel button starts at x 264, which is 92 plus the 172-pixel width, so the two
         // buttons sit side by side with no gap.
         btnOkay.setPosition (92, 17);
         super.addActor(btnOkay);

         // Add a cancel button
         
         btnCancel.setPosition (264, 17);
         btnCancel.setSize (172,  63);
         super.addActor(btnCancel);
      }
      else
      {
         // When the messages cannot be created, no buttons or label are made or added, so the
         // dialog has no controls and neither listener can fire.
         System.out.println ("Could not create scroll action dialog.");
      }
   }
   
   /**
    * Adds a monster button to the dialog if it is valid.  If it is a dead or used monster, do nothing.
    * 
    * @param btn
    * @return True if valid.
    */
   private boolean addMonsterButtonIfValid (JMonsterButtonToggle btn)
   {
      boolean isValid = false;
      
      // A null button stands for a missing monster; dead and used monsters are not shown and are
      // not counted.
      if (btn == null || btn.getMonsterElement () == null ||
          btn.getMonsterElement ().getCurrStatus () == MemberEnums.Status.DEAD ||
          btn.getMonsterElement ().getCurrStatus () == MemberEnums.Status.USED)
      {
         
      }
      else
      {
         btn.setPosition (nextXPosition, nextYPosition);
         btn.setSize (64,  64);
         // Step is the 64-pixel button width plus a 7-pixel gap. A full row lands at x 20, 91,
         // 162, 233 and 304, ending at 368.
         nextXPosition += 71;
         super.addActor (btn);
         isValid = true;
      }
      return isValid;
   }
   
   private void addPartyButtonIfValid (JPartyButtonToggle btn)
   {
      // Dead and used party members are left off the dialog, and numCompanions is not increased
      // for them.
      if (btn.getPartyElement ().getCurrStatus () == MemberEnums.Status.DEAD ||
          btn.getPartyElement ().getCurrStatus () == MemberEnums.Status.USED)
      {
         
      }
      else
      {
         btn.setPosition (nextXPosition, 90);
         nextXPosition += 71;
         btn.setSize (64,  64);
         super.addActor (btn);
         ++numCompanions;
      }
   }

   

   /**
    * Sets the location of the dialog.
    * 
    * @param x
    * @param y
    */
   public void setLocation (int x, int y)
   {
      // The int coordinates are widened to the float position that scene2d actors use.
      super.setPosition (x, y);
   }
   

   /**
    * Create buttons and listeners to respond to them.
    * 
    * @param skin         Skin for the dialog
    * @param vParty       Vector of PartyDice
    * @param vMonsters    Vector of MonsterDice
    */
   
   @SuppressWarnings("boxing")

   private void createButtons (Skin skin, 
                               Vector<PartyDice> vParty,
                               Vector<MonsterDice> vMonsters)
   {
      // Create the instruction label
      
      lblInstructions = new Label ("Select the targets that you wish to change.", Roll.getSkin());
      lblInstructions.setColor(Roll.ROLL_TEXT_COLOR);
      
      // Create the party dice

      this.btnParty1 = new JPartyButtonToggle(vParty.get(0), skin);
      this.btnParty2 = new JPartyButtonToggle(vParty.get(1), skin);
      this.btnParty3 = new JPartyButtonToggle(vParty.get(2), skin);
      this.btnParty4 = new JPartyButtonToggle(vParty.get(3), skin);
      this.btnParty5 = new JPartyButtonToggle(vParty.get(4), skin);
      this.btnParty6 = new JPartyButtonToggle(vParty.get(5), skin);
      this.btnParty7 = new JPartyButtonToggle(vParty.get(6), skin);
      
      // Create the monster dice
      
      btnMonster1 = initializeMonsterButton (skin, vMonsters, 0, getNextMonsterButton());
      btnMonster2 = initializeMonsterButton (skin, vMonsters, 1, getNextMonsterButton());
      btnMonster3 = initializeMonsterButton (skin, vMonsters, 2, getNextMonsterButton());
      btnMonster4 = initializeMonsterButton (skin, vMonsters, 3, getNextMonsterButton());
      btnMonster5 = initializeMonsterButton (skin, vMonsters, 4, getNextMonsterButton());
      btnMonster6 = initializeMonsterButton (skin, vMonsters, 5, getNextMonsterButton());
      btnMonster7 = initializeMonsterButton (skin, vMonsters, 6, getNextMonsterButton());
      btnMonster8 = initializeMonsterButton (skin, vMonsters, 7, getNextMonsterButton());
      btnMonster9 = initializeMonsterButton (skin, vMonsters, 8, getNextMonsterButton());
      btnMonster10 = initializeMonsterButton (skin, vMonsters, 9, getNextMonsterButton());

      // Create an ok button that changes the status of the dialog and notifies the controller
      
      ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
      style.up = new TextureRegionDrawable (RenderObjects.NEXT_LEVEL_OKAY_REGION);
      style.down = new TextureRegionDrawable (RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
      btnOkay = new ImageButton(style);
      btnOkay.addListener(new ChangeListener() 
      {
         
         @Override
         public void changed (ChangeEvent event, Actor actor) 
         {
            
            // Collect the checked party and monster dice
            
            if (btnParty1.isChecked())
               selectedValues.add (btnParty1.getPartyElement ());
            if (btnParty2.isChecked())
               selectedValues.add (btnParty2.getPartyElement ());
            if (btnParty3.isChecked())
               selectedValues.add (btnParty3.getPartyElement ());
            if (btnParty4.isChecked())
               selectedValues.add (btnParty4.getPartyElement ());
            if (btnParty5.isChecked())
               selectedValues.add (btnParty5.getPartyElement ());
            if (btnParty6.isChecked())
               selectedValues.add (btnParty6.getPartyElement ());
            if (btnParty7.isChecked())
               selectedValues.add (btnParty7.getPartyElement ());
            // Monster buttons are null when the vector held fewer than ten monsters or a null
            // entry, so each one is null-checked before use; party buttons are not.
            if (btnMonster1 != null && btnMonster1.isChecked())
               selectedValues.add (btnMonster1.getMonsterElement ());
            if (btnMonster2 != null && btnMonster2.isChecked())
               selectedValues.add (btnMonster2.getMonsterElement ());
            if (btnMonster3 != null && btnMonster3.isChecked())
               selectedValues.add (btnMonster3.getMonsterElement ());
            if (btnMonster4 != null && btnMonster4.isChecked())
               selectedValues.add (btnMonster4.getMonsterElement ());
            if (btnMonster5 != null && btnMonster5.isChecked())
               selectedValues.add (btnMonster5.getMonsterElement ());
            if (btnMonster6 != null && btnMonster6.isChecked())
               selectedValues.add (btnMonster6.getMonsterElement ());
            if (btnMonster7 != null && btnMonster7.isChecked())
               selectedValues.add (btnMonster7.getMonsterElement ());
            if (btnMonster8 != null && btnMonster8.isChecked())
               selectedValues.add (btnMonster8.getMonsterElement ());
            if (btnMonster9 != null && btnMonster9.isChecked())
               selectedValues.add (btnMonster9.getMonsterElement ());
            if (btnMonster10 != null && btnMonster10.isChecked())
               selectedValues.add (btnMonster10.getMonsterElement ());

            // If any selections were returned, get the first
            
            if (selectedValues.size () > 0)
            {
               // Party buttons are collected before monsters, so the output is the first checked
               // party member in slot order, and a monster only when no party member is checked.
               output = selectedValues.get (0);
            }
            else 
            {
               output = null;
            }
            
            // Play click sound

            Roll.getSoundService ().play (SoundManager.RollSound.CLICK);
            // The dialog is hidden before the dungeon is notified.
            setVisible (false);
            
            // Mark the scroll user as used and continue the scroll action; a null scroll user is
            // the expert Mercenary's ultimate, which spends no die.
            if (partyDice != null)
               partyDice.setToUsed ();
            // The scroll user is marked used before this call, even when nothing was checked and
            // the list is empty. The dungeon receives the dialog's own Vector, as getSelectedList
            // returns the field itself.
            parentScreen.continueScrollAction (getSelectedList ());
         }
      });
      
      // Create a cancel button
      
      ImageButton.ImageButtonStyle styleCancel = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
       styleCancel.up = new TextureRegionDrawable (RenderObjects.NEXT_LEVEL_CANCEL_REGION);
       styleCancel.down = new TextureRegionDrawable (RenderObjects.NEXT_LEVEL_CANCEL_DOWN_REGION);
       btnCancel = new ImageButton(styleCancel);
       btnCancel.addListener(new ChangeListener() 
       {
          
          @Override
          public void changed (ChangeEvent event, Actor actor) 
          {
             // Play click sound

             Roll.getSoundService ().play (SoundManager.RollSound.CLICK);
             
             // Hide the dialog and return to the calling method
             
             setVisible (false);
             // Cancel neither marks the scroll user as used nor notifies the dungeon; only the
             // resultCancel hook runs, with the change event as its argument.
             resultCancel (event);
          }
       });

   }
   
   /**
    * Return the next JMonsterButton to be initialized.
    *  
    * @return JMonsterButton
    */
   private JMonsterButtonToggle getNextMonsterButton ()
   {
      return btnMonster1 == null ? btnMonster1 : 
             btnMonster2 == null ? btnMonster2 : 
             btnMonster3 == null ? btnMonster3 : 
             btnMonster4 == null ? btnMonster4 : 
             btnMonster5 == null ? btnMonster5 : 
             btnMonster6 == null ? btnMonster6 : 
             btnMonster7 == null ? btnMonster7 : 
             btnMonster8 == null ? btnMonster8 : 
             btnMonster9 == null ? btnMonster9 : 
             btnMonster10 == null ? btnMonster10 : null;
   }
   

   /**
    * In case there are not monster buttons available, ensure that null is returned.
    * @param skin            The skin to use for the button
    * @param vMonsters       Vector of monster dice 
    * @param i               The number of the button to go through
    * @param btn             The button that is effectively null if the vector does not have it.
    * @return                The new button, or null if there is no monster at that index
    */
   private JMonsterButtonToggle initializeMonsterButton (Skin skin, Vector<MonsterDice> vMonsters, int i, JMonsterButtonToggle btn)
   {
      // Yields null past the end of the vector or for a null entry. addMonsterButtonIfValid and
      // the okay listener rely on that null to skip the slot.
      return i >= vMonsters.size () || vMonsters.get (i) == null ? null : new JMonsterButtonToggle(vMonsters.get (i), skin);
   }
   
   
   /**
    * Creates all of the controller messages that can be sent back.
    * 
    * @return         True if all messages were created, false if not
    */
   
   private boolean createMessages ()
   {
      boolean created = true;
      
      try
      {
         // Create a message to indicate that the dialog was closed
         
         DIALOG_CLOSED_RESPONSE = new GenericMessage ("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);

         // A message indicating that the selection was good
         
         SELECTION_VALID_RESPONSE = new GenericMessage ("The selection was valid!", GenericMessage.MessageType.GENERAL);
      }
      catch (IllegalArgumentException ex)
      {
        // A false result makes the constructor skip building and laying out the whole dialog.
        created = false;
        System.err.println("Couldnt create GenericMessage object:" + ex);
      }
      return created;
   }
   
   /**
    * Gets the resulting list from this popup.
    * 
    * @return               Vector<Dice> list of the ones chosen.
    */
   public Vector<Dice> getSelectedList ()
   {
      return this.selectedValues;
   }

   /**
    * Get the output from the dialog. Generally called after the dialog is closed.
    * 
    * @return Object         output from the dialog
    */
   public Object getOutput ()
   {
      return this.output;
   }  
   
   /**
    * Get the output class from the selection in the dialog
    * 
    * @return  String           the class name of the output
    */
   public String getOutputClass ()
   {
      return this.objectClassName;
   }
   
   /**
    * Hook for subclasses for the "okay" result; this dialog does not call it.
    * 
    * @param object    An object which is returned as output from the popup.
    */
   protected void resultOkay(Object object) 
   {

   }

   /**
    * This method should be overriden to determine what is to happen when the "cancel" button is pressed.
    * 
    * @param object    The change event of the cancel button.
    */
   protected void resultCancel(Object object) 
   {

   }
   
}
