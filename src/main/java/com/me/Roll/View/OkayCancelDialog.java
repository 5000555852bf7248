/*
 * A two-line confirmation dialog with an okay button and a cancel button, laid out at fixed pixel
 * positions over a background region. The constructor builds the response messages first, then
 * creates the labels and buttons, then positions and adds them; if message creation fails, nothing
 * is laid out. Either button plays a click, hides the dialog and calls an empty protected hook,
 * resultOkay or resultCancel, which subclasses override to act on the choice.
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
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class OkayCancelDialog extends Dialog {

	private static final long serialVersionUID = -1363430812926293656L;

	String objectClassName;
	Object output = null;

	GenericMessage DIALOG_CLOSED_RESPONSE = null;
	GenericMessage SELECTION_VALID_RESPONSE = null;
	
	Label lblInfo; 
	Label lblInfo2; 
	
	private Button btnOkay;
	private Button btnCancel;

	/**
	 * Lays out a 541 by 176 dialog at (180, 100), with strTitle as the upper line and strTitle2 as
	 * the lower. The labels and buttons are only created inside createButtons, so it must run
	 * before any of the positioning calls below or they would hit null fields.
	 */
	public OkayCancelDialog(String strTitle, String strTitle2, Skin skin) {

		super("", skin.get("rolldialog", Window.WindowStyle.class));

		this.setColor(1.0f, 1.0f, 1.0f, 0.9f);


		// This sets up the result objects

		if (createMessages()) {

			createButtons(skin, strTitle, strTitle2);
			this.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_OKAY_CANCEL_REGION));
			this.setSize(541, 176);	
			
			lblInfo.setPosition(50, 110);
			lblInfo.setSize(400, 25);
			
			lblInfo2.setPosition(50, 85);
			lblInfo2.setSize(400, 25);
			
			this.addActor(lblInfo);
			
			this.addActor(lblInfo2);
	
			
			this.setPosition(180, 100);
			
			// The two 172-wide buttons sit edge to edge: okay spans x 98 to 270, and cancel starts
			// at 270 and ends at 442, inside the 541-wide dialog.
			btnOkay.setPosition(98, 14);
			btnOkay.setSize(172, 63);
					
			this.addActor(btnOkay);
			
			btnCancel.setPosition(270, 14);
			btnCancel.setSize(172, 63);
			
			this.addActor(btnCancel);
			
			
			
		} else {
			System.out.println("Could not create scroll action dialog.");
		}
	}

	/**
	 * Single-line form: the second label gets an empty string, so it is still created and added
	 * but shows nothing.
	 */
	public OkayCancelDialog(String strTitle, Skin skin) {

		this(strTitle, "", skin);

	}
	
	public void setLocation(int x, int y) {
		this.setPosition(x, y);
	}
	
	/**
	 * Labels take their style from Roll.getSkin(), not from the skin argument. Both button styles
	 * start from that skin's ButtonStyle and replace only the up and down images.
	 */
	private void createButtons(final Skin skin, String strTitle, String strTitle2) {
		
		lblInfo = new Label( strTitle, Roll.getSkin());
		lblInfo.setColor(Roll.ROLL_TEXT_COLOR);
		lblInfo2 = new Label( strTitle2, Roll.getSkin());
		lblInfo2.setColor(Roll.ROLL_TEXT_COLOR);
		
		ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
		styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
		
		btnOkay = new ImageButton(styleNext);
		btnOkay.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
            	// The dialog is hidden before the hook runs, so an override of resultOkay sees it
            	// already invisible; it is hidden, not removed from the stage.
            	setVisible(false);
            	resultOkay(event);
            }
        });
		
		
		ImageButton.ImageButtonStyle styleCancel = new ImageButton.ImageButtonStyle(Roll.getSkin().get(Button.ButtonStyle.class));
		styleCancel.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_REGION);
		styleCancel.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_CANCEL_DOWN_REGION);
		
		btnCancel = new ImageButton(styleCancel);
		btnCancel.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	Roll.getSoundService().play(SoundManager.RollSound.CLICK);
            	setVisible(false);
            	resultCancel(event);
            }
        });
		
		
	
	}

	/**
	 * Returns false, after logging, only if building either GenericMessage throws
	 * IllegalArgumentException; the constructor then skips all layout.
	 */
	private boolean createMessages() {

		boolean created = false;

		try {
			DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled",
					GenericMessage.MessageType.CANCELLED);
			SELECTION_VALID_RESPONSE = new GenericMessage(
					"The selection was valid!",
					GenericMessage.MessageType.GENERAL);

			created = true;
		} catch (IllegalArgumentException ex) {
			System.err.println("Couldnt create GenericMessage object:" + ex);
			created = false;
		}

		return created;
	}


	public Object getOutput() {
		return output;
	}

	public String getOutputClass() {
		return objectClassName;
	}

	/**
	 * Empty hook that receives the okay button's ChangeEvent as its argument.
	 */
	protected void resultOkay(Object object) {
	}
	
	protected void resultCancel(Object object) {
	}

}
