/*
 * Shows a one-button information popup: a large title label, a wrapped description inside a scroll
 * pane, and an OK image button, all on the "rolldialog" window style with a custom background. The
 * constructor needs createMessages to succeed before createButtons builds the widgets it then
 * places. Pressing OK plays a click, hides the dialog and passes the event to result. result is
 * empty here, so a subclass overrides it to react to the close.
 */
package com.me.Roll.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Roll;
import com.me.Roll.Services.SoundManager;

public class GenericInfoDialog extends Dialog {
    private static final long serialVersionUID = -1363430812926293656L;

    Label lblDungeonInfo;
    Label lblNextLevelInfo;
    String objectClassName;
    Object output = null;
    GenericMessage DIALOG_CLOSED_RESPONSE = null;
    GenericMessage SELECTION_VALID_RESPONSE = null;

    private Button btnNextLevel;

    protected ScrollPane levelInfoScroller;

    public GenericInfoDialog(String strTitle, String strDesc, Skin skin) {
        // The window title is left empty because lblNextLevelInfo draws the title inside the
        // background image.
        super("", skin.get("rolldialog", Window.WindowStyle.class));

        setColor(1f, 1f, 1f, .9f);

        if (createMessages()) {
            createButtons(skin, strTitle, strDesc);

            // Replaces the background from the window style with the next-level image, which the
            // 386x337 size below matches.
            super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_REGION));
            super.setSize(386, 337);

            lblNextLevelInfo.setPosition(53, 300);
            lblNextLevelInfo.setSize(250, 25);

            super.addActor(lblNextLevelInfo);

            levelInfoScroller.setPosition(25, 100);
            levelInfoScroller.setSize(335, 180);
            super.addActor(levelInfoScroller);

            // Sets a fixed default spot. Callers can move the dialog afterwards with setLocation.
            super.setPosition(180, 100);
            btnNextLevel.setPosition(107, 14);
            btnNextLevel.setSize(172, 63);
            super.addActor(btnNextLevel);
        } else {
            System.out.println("Could not create generic action dialog.");
        }

    }
    
    /**
     * An int-argument wrapper around setPosition.
     */
    public void setLocation( int x, int y){
    	super.setPosition(x,y);
    }

    private void createButtons(Skin skin, String strTitle, String strDesc) {

        // The labels and button style come from the global Roll skin. Only the scroll pane style
        // is read from the skin that was passed in.
        lblNextLevelInfo = new Label(strTitle, Roll.getSkin());
        lblNextLevelInfo.setColor(Roll.ROLL_TEXT_COLOR);

        lblNextLevelInfo.setFontScale(1.25f);
        lblDungeonInfo = new Label(strDesc, Roll.getSkin());
        lblDungeonInfo.setFontScale(1f);
        // Wrapping makes the description break at the scroller's 335-pixel width and grow
        // downward, so long text scrolls vertically instead of widening.
        lblDungeonInfo.setWrap(true);
        lblDungeonInfo.setColor(Roll.ROLL_TEXT_COLOR);
        levelInfoScroller = new ScrollPane(lblDungeonInfo, skin.get("rollscroll", ScrollPane.ScrollPaneStyle.class));

        ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(
                        Roll.getSkin().get(Button.ButtonStyle.class));
        styleNext.up = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_REGION);
        styleNext.down = new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_OKAY_DOWN_REGION);
        btnNextLevel = new ImageButton(styleNext);

        btnNextLevel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Roll.getSoundService().play(SoundManager.RollSound.CLICK);
                setVisible(false);
                // Hands the ChangeEvent to result after hiding, so an override sees the dialog
                // already invisible.
                result(event);
            }
        });

    }

    /**
     * An intentionally empty hook for subclasses.
     */
    @Override
    protected void result(Object object) {

    }

    /**
     * Returns false if GenericMessage rejects its arguments with IllegalArgumentException. That
     * false stops the constructor from building or placing any widget.
     */
    private boolean createMessages() {
        boolean created = false;
        try {
            DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
            SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!",
                            GenericMessage.MessageType.GENERAL);
            created = true;

        } catch (IllegalArgumentException ex) {
            System.err.println("Couldnt create GenericMessage object:" + ex);
            created = false;
        }
        return created;
    }

    /**
     * This class initializes output to null and never assigns it.
     */
    public Object getOutput() {
        return output;
    }
    
    public String getOutputClass(){
        return objectClassName;
    }
}
