/*
 * Builds a modal, fixed-size popup that shows a GameStats snapshot as text. The constructor calls
 * createMessages first, because that method creates every label with its value joined into the
 * text. The constructor then places the labels by absolute coordinates in four blocks and adds an
 * image button that hides the dialog. Each value is read once at construction, so later changes to
 * the GameStats object do not show until a new dialog is built. If createMessages fails, nothing
 * is added and only the titled window remains.
 */
package com.me.Roll.View;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.me.Roll.Game.Dice;
import com.me.Roll.Game.GameStats;
import com.me.Roll.Game.GenericMessage;
import com.me.Roll.Game.Tavern;

import java.util.Vector;

public class GameStatsDialog extends Dialog {
    private static final long serialVersionUID = -1363430812926293656L;

    Button btnOkay;
    Vector<Dice> selectedValues = new Vector<Dice>();
    GenericMessage DIALOG_CLOSED_RESPONSE = null;
    GenericMessage SELECTION_VALID_RESPONSE = null;
    Label lblDragonsKilled;
    Label lblGoblinsKilled;
    Label lblKills;
    Label lblObjects;
    Label lblPoints;
    Label lblSkeletonsKilled;
    Label lblOozesKilled;
    Label lblMaxLevel;

    Label lblCompanionsUsed;
    Label lblHero;
    Label lblChestsOpened;
    Label lblDungeon;
    Label lblPotionsConsumed;
    Label lblNumAcheivements;

    Tavern parentScreen;

    public GameStatsDialog(Tavern parentScreen, Skin skin, GameStats gameStat) {
        super("Game Stats", skin);

        // An alpha of 0.9 tints the whole dialog slightly translucent, since the actor color
        // multiplies everything it draws.
        setColor(1f, 1f, 1f, .9f);
        // Fixed 600x350 size. Every setPosition below is relative to the dialog's bottom-left
        // corner, so x and y must stay inside these bounds.
        super.setSize(600, 350);
        setModal(true);

        // Every label field is null until createMessages returns true, so all layout has to stay
        // inside this branch.
        if (createMessages(gameStat, skin)) {
            ImageButton.ImageButtonStyle styleNext = new ImageButton.ImageButtonStyle(
                            skin.get(Button.ButtonStyle.class));
            styleNext.up = new TextureRegionDrawable(new TextureRegion(RenderObjects.DUNGEON_NEXT_PHASE_BUTTON));
            styleNext.down = new TextureRegionDrawable(
                            new TextureRegion(RenderObjects.DUNGEON_NEXT_PHASE_BUTTON_DOWN));
            btnOkay = new ImageButton(styleNext);
            btnOkay.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // Only hides the dialog. The actor stays on its stage, and result is not
                    // called.
                    setVisible(false);
                }
            });

            // Each heading sits at x 45 and its entries at x 55, a 10-pixel indent. Rows step down
            // by 25 from y 275, which matches the 25-pixel label height, so rows touch without
            // overlapping.
            lblKills.setPosition(45, 275);
            lblKills.setSize(200, 25);

            lblGoblinsKilled.setPosition(55, 250);
            lblGoblinsKilled.setSize(200, 25);

            lblSkeletonsKilled.setPosition(55, 225);
            lblSkeletonsKilled.setSize(200, 25);
            
            lblOozesKilled.setPosition(55, 200);
            lblOozesKilled.setSize(200, 25);

            lblDragonsKilled.setPosition(55, 175);
            lblDragonsKilled.setSize(200, 25);
            
            addActor(lblKills);
            addActor(lblGoblinsKilled);
            addActor(lblSkeletonsKilled);
            addActor(lblOozesKilled);
            addActor(lblDragonsKilled);
            
            
            
            // The right column repeats the same pattern, shifted to x 320 for headings and x 330
            // for entries.
            lblObjects.setPosition(320, 275);
            lblObjects.setSize(200, 25);

            lblChestsOpened.setPosition(330, 250);
            lblChestsOpened.setSize(200, 25);

            lblPotionsConsumed.setPosition(330, 225);
            lblPotionsConsumed.setSize(200, 25);
            
            super.addActor(lblObjects);
            super.addActor(lblChestsOpened);
            super.addActor(lblPotionsConsumed);
            
            
            
            // The lower blocks begin at y 145, which leaves a 30-pixel gap below the last upper
            // row at y 175.
            lblDungeon.setPosition(45, 145);
            lblDungeon.setSize(200, 25);

            lblMaxLevel.setPosition(55, 120);
            lblMaxLevel.setSize(200, 25);

            lblCompanionsUsed.setPosition(55, 95);
            lblCompanionsUsed.setSize(200, 25);

            super.addActor(lblDungeon);
            super.addActor(lblMaxLevel);
            super.addActor(lblCompanionsUsed);
            
            
           
            lblHero.setPosition(320, 145);
            lblHero.setSize(200, 25);

            lblNumAcheivements.setPosition(330, 120);
            lblNumAcheivements.setSize(200, 25);

            lblPoints.setPosition(330, 95);
            lblPoints.setSize(200, 25);
            
            super.addActor(lblHero);
            super.addActor(lblNumAcheivements);
            super.addActor(lblPoints);
            
            
          
            
            // The button sits at y 40, below the lowest label row at y 95, so it never covers
            // text.
            btnOkay.setPosition(278, 40);
            btnOkay.setSize(64, 32);
            addActor(btnOkay);
 
        } else {
            System.out.println("Could not create scroll action dialog.");
        }
    }

    /**
     * Returns true only when both messages and every label are built. An IllegalArgumentException
     * from any constructor is caught and gives false, even if earlier fields were already
     * assigned. Any other exception passes to the caller.
     */
    private boolean createMessages(GameStats gameStats, Skin skin) {
        boolean created = false;
        try {
            DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
            SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!",
                            GenericMessage.MessageType.GENERAL);

            lblKills = new Label("Number of Kills.", skin);
            // A count is appended after four spaces. For example, a getGoblinsKilled() of 3 gives
            // "Goblins:    3".
            lblGoblinsKilled = new Label("Goblins:    "
                            + gameStats.getGoblinsKilled(), skin);
            lblSkeletonsKilled = new Label("Skeletons:    "
                            + gameStats.getSkeletonsKilled(), skin);
            lblOozesKilled = new Label("Oozes:    "
                            + gameStats.getOozesKilled(), skin);
            lblDragonsKilled = new Label("Dragons:    "
                            + gameStats.getDragonsKilled(), skin);
            lblObjects = new Label("Number of Items.", skin);
            lblChestsOpened = new Label("Chests Opened:    " + gameStats.getChestsOpened(),
                            skin);
            lblPotionsConsumed = new Label("Potions Consumed:    " + gameStats.getPotionsConsumed(),
                            skin);
            lblDungeon = new Label("Dungeon Info.", skin);
            lblMaxLevel = new Label("Maximum Dungeon Depth:    "
                            + gameStats.getMaxLevel(), skin);
            lblCompanionsUsed = new Label("Companions Used:    "
                            + gameStats.getCompanionsUsed(), skin);
            lblHero = new Label("Hero Info.", skin);
            lblPoints = new Label("Points accumulated:    "
                            + gameStats.getPointsAccumulated(), skin);
            lblNumAcheivements = new Label("Acheivements gained:    "
                            + gameStats.getNumAcheivements(), skin);

            created = true;

        } catch (IllegalArgumentException ex) {
            System.err.println("Couldnt create GenericMessage object:" + ex);
            created = false;
        }
        return created;
    }
}
