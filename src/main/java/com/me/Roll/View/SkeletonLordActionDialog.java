/*
 * Shows a translucent libGDX dialog where the player picks party members, spare companions and up
 * to three dragon-hunter treasures to fight a boss, then reports the outcome to the owning Dungeon
 * screen. The constructor calls createButtons to build every label and toggle, then places them at
 * fixed pixel positions in a 638x335 window. Tapping the battle button runs fightTheSkeletonLord,
 * which calls countTypes, which calls getSelectionButtons. That chain rebuilds selectedValues from
 * the checked toggles and returns a status code that chooses between calling
 * parentScreen.continueDragonAction and opening a follow-up dialog. The ring and flee buttons skip
 * validation and pass a GenericMessage as output, so output and selectedValues are state shared by
 * all three tap handlers.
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

/**
 * A scene2d Dialog whose result leaves through parentScreen.continueDragonAction and through
 * getOutput, not through the Dialog result mechanism.
 */
public class SkeletonLordActionDialog extends Dialog {


    Button btnOkay;
    Button btnFlee;
    Button btnUseRingOfInvisibility;

    Label lblTreasure;
    Label lblInfo;
    Label lblInfo2;
    Label lblCompanionSelect;

    JMonsterButtonToggle btnDragon1;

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

    private static final long serialVersionUID = -1363430812926293656L;
    /**
     * Status codes returned by countTypes and compared only by equality in the battle tap handler,
     * so only their distinctness matters, not their values.
     */
    private int TOO_MANY_COMPANIONS = 1;
    private int CORRECT_NUMBER_OF_COMPANIONS = 0;
    private int NOT_ENOUGH_COMPANIONS = -1;
    private int NOT_ENOUGH_CLERICS = -2;
    /**
     * Base number of selected items a fight needs; countTypes lowers it by one when the hero is an
     * expert knight.
     */
    private int COMPANIONS_REQUIRED_TO_DEFEAT_BOSS = 2;

    /**
     * Only element 0 of this vector gets a button, so it must hold at least one monster.
     */
    Vector<MonsterDice> vDragons = null;

    /**
     * The party vector must hold at least seven members because createButtons reads indexes 0 to
     * 6; the spare vector may be empty but must not be null.
     */
    Vector<PartyDice> vParty = null;
    Vector<PartyDice> vPartySpareGuys = null;
    /**
     * Iterated by showInvisibilityRingButton and createButtons, so it must be non-null; an empty
     * vector just means no treasure buttons and no ring button.
     */
    Vector<Treasure> vTreasure = null;
    /**
     * Set by a tap handler just before continueDragonAction: either the first selected item or a
     * GenericMessage describing a flee, ring use or forced retreat.
     */
    Object output = null;
    GenericMessage DIALOG_CLOSED_RESPONSE = null;
    GenericMessage SELECTION_VALID_RESPONSE = null;
    String objectClassName = null;
    Dungeon parentScreen;

    protected ScrollPane listScrollerParty;

    /**
     * Cleared and refilled by countTypes on every battle tap; the ring and flee handlers pass it
     * on as is, so it holds the last battle tap's selection, or nothing if the battle button was
     * never tapped.
     */
    Vector<Object> selectedValues = new Vector<Object>();


    public SkeletonLordActionDialog(Dungeon parentScreen, String strTitle, Skin skin, Vector<PartyDice> vParty, Vector<PartyDice> vPartySpareGuys, Vector<MonsterDice> vDragons, Vector<Treasure> vTreasure) {
        // The window style is looked up by the name "rolldialog", so the skin must define a
        // WindowStyle under that name or the libGDX Skin lookup fails.
        super("", skin.get("rolldialog", Window.WindowStyle.class)); //$NON-NLS-1$
        this.vParty = vParty;
        this.vPartySpareGuys = vPartySpareGuys;
        this.vDragons = vDragons;
        this.vTreasure = vTreasure;
        this.parentScreen = parentScreen;

        // An alpha of 0.9 leaves the dungeon faintly visible behind the dialog.
        super.setColor(1f, 1f, 1f, .9f);

        // If the messages cannot be created, no actors are built or added and the dialog stays an
        // empty window; the only sign is the console line in the else branch.
        if (createMessages() == true) {
            super.setBackground(new TextureRegionDrawable(RenderObjects.NEXT_LEVEL_DIALOG_SCROLL_REGION));
            super.setSize(638, 335);

            // This must run before any layout below, because every button and label field used
            // below is first assigned inside createButtons.
            createButtons(skin, vParty, vPartySpareGuys, vDragons, vTreasure);


            //add dragon
            btnDragon1.setPosition(40, 255);
            btnDragon1.setSize(64, 64);
            super.addActor(btnDragon1);

            lblInfo.setPosition(120, 270);
            lblInfo.setSize(380, 25);
            super.addActor(lblInfo);

            lblInfo2.setPosition(120, 245);
            lblInfo2.setSize(380, 25);
            super.addActor(lblInfo2);


            // btnTreasure1 is the first treasure button filled, so it is non-null exactly when at
            // least one dragon-hunter treasure exists; the heading is hidden otherwise.
            if (btnTreasure1 != null) {
                lblTreasure.setPosition(100, 190);
                lblTreasure.setSize(256, 25);
                super.addActor(lblTreasure);
            }

            //add tresaure 1, if any
            if (btnTreasure1 != null) {
                btnTreasure1.setPosition(250, 170);
                btnTreasure1.setSize(64, 64);
                super.addActor(btnTreasure1);
            }


            //add tresaure 2, if any
            if (btnTreasure2 != null) {
                // Treasure slots step by 72 pixels (a 64-pixel button plus an 8-pixel gap), giving
                // x = 250, 322 and 394.
                btnTreasure2.setPosition(250 + 72, 170);
                btnTreasure2.setSize(64, 64);
                super.addActor(btnTreasure2);
            }

            //add tresaure 3, if any
            if (btnTreasure3 != null) {
                btnTreasure3.setPosition(250 + 72 + 72, 170);
                btnTreasure3.setSize(64, 64);
                super.addActor(btnTreasure3);
            }


            // The dialog itself sits at the stage origin; callers can move it afterwards with
            // setLocation.
            super.setOrigin(0, 0);
            super.setPosition(0, 0);

            lblCompanionSelect.setPosition(100, 139);
            lblCompanionSelect.setSize(380, 25);
            super.addActor(lblCompanionSelect);

            // These right-edge positions are overwritten further down whenever
            // addPartyButtonIfValid puts the spare button on screen.
            if (btnPartySpareGuy1 != null) {
                btnPartySpareGuy1.setPosition(548, 74);
                btnPartySpareGuy1.setSize(64, 64);
            }

            if (btnPartySpareGuy2 != null) {
                btnPartySpareGuy2.setPosition(612, 74);
                btnPartySpareGuy2.setSize(64, 64);
            }

            // partyXIncrement grows only for buttons that are actually added, so skipped members
            // leave no gap; for example, if member 2 is dead, member 1 sits at x=64 and member 3
            // at x=128.
            int partyXIncrement = 0;
            if (addPartyButtonIfValid(btnParty1)) {
                btnParty1.setPosition(64, 74);
                btnParty1.setSize(64, 64);
                partyXIncrement += 64;
            }


            if (addPartyButtonIfValid(btnParty2)) {
                btnParty2.setPosition(64 + partyXIncrement, 74);
                btnParty2.setSize(64, 64);
                partyXIncrement += 64;
            }

            if (addPartyButtonIfValid(btnParty3)) {
                btnParty3.setPosition(64 + partyXIncrement, 74);
                btnParty3.setSize(64, 64);
                partyXIncrement += 64;

            }

            if (addPartyButtonIfValid(btnParty4)) {
                btnParty4.setPosition(64 + partyXIncrement, 74);
                btnParty4.setSize(64, 64);
                partyXIncrement += 64;
            }

            if (addPartyButtonIfValid(btnParty5)) {
                btnParty5.setPosition(64 + partyXIncrement, 74);
                btnParty5.setSize(64, 64);
                partyXIncrement += 64;
            }

            if (addPartyButtonIfValid(btnParty6)) {
                btnParty6.setPosition(64 + partyXIncrement, 74);
                btnParty6.setSize(64, 64);
                partyXIncrement += 64;
            }

            if (addPartyButtonIfValid(btnParty7)) {
                btnParty7.setPosition(64 + partyXIncrement, 74);
                btnParty7.setSize(64, 64);
                partyXIncrement += 64;
            }

            // The null check must come first because addPartyButtonIfValid dereferences the button
            // without checking it.
            if (btnPartySpareGuy1 != null && addPartyButtonIfValid(btnPartySpareGuy1)) {
                btnPartySpareGuy1.setPosition(64 + partyXIncrement, 74);
                btnPartySpareGuy1.setSize(64, 64);
                partyXIncrement += 64;
            }

            if (btnPartySpareGuy2 != null && addPartyButtonIfValid(btnPartySpareGuy2)) {
                btnPartySpareGuy2.setPosition(64 + partyXIncrement, 74);
                btnPartySpareGuy2.setSize(64, 64);
                partyXIncrement += 64;
            }


            // Bottom row: battle at x 15 to 187, ring at x 185 to 454 when present, and flee
            // starting at x 455, all 63 pixels high.
            btnOkay.setPosition(15, 12);
            btnOkay.setSize(172, 63);


            btnFlee.setPosition(455, 12);
            btnFlee.setSize(172, 63);

            // Actors are drawn in the order they are added: battle, then the optional ring, then
            // flee.
            super.addActor(btnOkay);

            // This repeats the same scan of vTreasure that createButtons used, so
            // btnUseRingOfInvisibility is non-null whenever this branch runs, provided vTreasure
            // has not changed in between.
            if (showInvisibilityRingButton() == true) {
                btnUseRingOfInvisibility.setPosition(189 - 4, 12);
                btnUseRingOfInvisibility.setSize(265 + 4, 63);
                super.addActor(btnUseRingOfInvisibility);
            }

            super.addActor(btnFlee);

        } else {
            System.out.println("Could not create ogre battle action dialog.");
        }

    }


    /**
     * Integer convenience wrapper around setPosition for callers that work in whole pixels.
     */
    public void setLocation(int x, int y) {
        super.setPosition(x, y);
    }

    /**
     * We don't add dead or currently used party member buttons, nor scrolls
     */
    private boolean addPartyButtonIfValid(JPartyButtonToggle btn) {
        // The return value lets the constructor advance its x offset only for buttons that are
        // really shown.
        boolean added = false;
        if (btn.getPartyElement().getCurrStatus() != MemberEnums.Status.DEAD && btn.getPartyElement().getCurrStatus() != MemberEnums.Status.USED
                && btn.getPartyElement().getCurrRole() != MemberEnums.PartyMember.SCROLL ) {
            super.addActor(btn);
            added = true;
        }
        return added;

    }

    /**
     * Linear scan that stops at the first ring found; an empty vector gives false.
     */
    public boolean showInvisibilityRingButton() {
        boolean found = false;
        for (Treasure element : vTreasure) {
            if (element instanceof Treasure_RingOfInvisibility) {
                found = true;
                break;
            }
        }

        return found;
    }


    /**
     * Requires exactly two selected companions or treasures (one for an expert knight),
     * and at least one of them must be a cleric.
     */
    private int fightTheSkeletonLord() {
        int returnStatus = CORRECT_NUMBER_OF_COMPANIONS;


        // Besides returning the status, countTypes refills selectedValues, which the battle
        // handler reads right after this call.
        returnStatus = countTypes();

        return returnStatus;
    }

    /**
     * Tallies each checked item by role and turns the total into one of the four status codes.
     */
    private int countTypes() {
        int returnStatus;
        int championType = 0;
        int fighterType = 0;
        int mageType = 0;
        int rogueType = 0;
        int clericType = 0;
        int treasureType = 0;
        int totalValue = 0;

        // only the current selection counts
        selectedValues.clear();

        // Vector.toArray never returns null, so when nothing is checked this is an empty array and
        // the loop does nothing.
        Object selected[] = getSelectionButtons();

        if (selected != null) {
            for (int i = 0; i < selected.length; i++) {
                // A party die whose role matches none of the six checks below is still added to
                // selectedValues but adds nothing to totalValue.
                if (selected[i] instanceof PartyDice) {
                    PartyDice dm = (PartyDice) selected[i]; // only party members & companions;
                    if (dm.getCurrRole() == MemberEnums.PartyMember.CHAMPION) {
                        championType += 1;
                    }
                    if (dm.getCurrRole() == MemberEnums.PartyMember.FIGHTER) {
                        fighterType += 1;
                    }
                    if (dm.getCurrRole() == MemberEnums.PartyMember.MAGE) {
                        mageType += 1;
                    }
                    if (dm.getCurrRole() == MemberEnums.PartyMember.ROGUE) {
                        rogueType += 1;
                    }
                    if (dm.getCurrRole() == MemberEnums.PartyMember.CLERIC) {
                        clericType += 1;
                    }
                    // A party die in the treasure role counts into the same tally as real Treasure
                    // objects.
                    if (dm.getCurrRole() == MemberEnums.PartyMember.TREASURE_TYPE) {
                        treasureType += 1;
                    }

                    selectedValues.add((PartyDice) selected[i]);

                }


                // Each selected Treasure counts as one item toward the total but never as a
                // cleric.
                if (selected[i] instanceof Treasure) {
                    Treasure treasure = (Treasure) selected[i];

                    selectedValues.add((Treasure) selected[i]);
                    treasureType += 1;
                }
            }

        }

        totalValue = championType + fighterType + mageType + rogueType + clericType + treasureType;
        int iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS;
        //if party leader is an expert knight, then only one companion is needed to defeat the skell lord!
        if(parentScreen.parentScreen.getHeroObject().getID() == Hero.KNIGHT_KEY &&
                parentScreen.parentScreen.getHeroObject().getLevel() == Hero.EXPERT) {
            iNumberOfCompanionsRequiredToDefeatBoss = COMPANIONS_REQUIRED_TO_DEFEAT_BOSS - 1;
        }

        // The cleric test comes first, so with no cleric the result is NOT_ENOUGH_CLERICS whatever
        // the count. With a requirement of 2: cleric plus fighter gives 2, CORRECT; adding a
        // treasure gives 3, TOO_MANY; a cleric alone gives 1, NOT_ENOUGH. For an expert knight a
        // cleric alone is CORRECT. Two clerics also count as 2.
        returnStatus = clericType == 0 ? NOT_ENOUGH_CLERICS :
                totalValue > iNumberOfCompanionsRequiredToDefeatBoss ? TOO_MANY_COMPANIONS
                        :
                        totalValue == iNumberOfCompanionsRequiredToDefeatBoss ? CORRECT_NUMBER_OF_COMPANIONS :
                                NOT_ENOUGH_COMPANIONS;

        return returnStatus;
    }

    /**
     * Collects the objects behind the checked toggles in a fixed order: party 1 to 7, then spares,
     * then treasures. The battle handler's output is element 0 of this order.
     */
    private Object[] getSelectionButtons() {
        Vector<Object> selItems = new Vector<Object>();
        // The seven main party buttons are assumed non-null here, which holds because
        // createButtons always creates them.
        if (btnParty1.isChecked()) {
            selItems.add(btnParty1.getPartyElement());
        }

        if (btnParty2.isChecked()) {
            selItems.add(btnParty2.getPartyElement());
        }

        if (btnParty3.isChecked()) {
            selItems.add(btnParty3.getPartyElement());
        }

        if (btnParty4.isChecked()) {
            selItems.add(btnParty4.getPartyElement());
        }

        if (btnParty5.isChecked()) {
            selItems.add(btnParty5.getPartyElement());
        }

        if (btnParty6.isChecked()) {
            selItems.add(btnParty6.getPartyElement());
        }

        if (btnParty7.isChecked()) {
            selItems.add(btnParty7.getPartyElement());
        }

        if (btnPartySpareGuy1 != null && btnPartySpareGuy1.isChecked()) {
            selItems.add(btnPartySpareGuy1.getPartyElement());
        }

        if (btnPartySpareGuy2 != null && btnPartySpareGuy2.isChecked()) {
            selItems.add(btnPartySpareGuy2.getPartyElement());
        }

        //treasure
        if (btnTreasure1 != null && btnTreasure1.isChecked()) {
            selItems.add(btnTreasure1.getTreasureElement());
        }
        if (btnTreasure2 != null && btnTreasure2.isChecked()) {
            selItems.add(btnTreasure2.getTreasureElement());
        }
        if (btnTreasure3 != null && btnTreasure3.isChecked()) {
            selItems.add(btnTreasure3.getTreasureElement());
        }

        return selItems.toArray();
    }


    private void createButtons(Skin skin, Vector<PartyDice> vParty, Vector<PartyDice> vPartySpareGuys, Vector<MonsterDice> vDragons, Vector<Treasure> vTreasure) {

        // The labels take their style from Roll.getSkin(), not from the skin argument.
        lblCompanionSelect = new Label("Select companions to battle this boss", Roll.getSkin());
        lblCompanionSelect.setColor(Roll.ROLL_TEXT_COLOR);

        lblInfo = new Label("You must battle the gruesome Skeleton Lord, you will need the skill", Roll.getSkin());
        lblInfo.setColor(Roll.ROLL_TEXT_COLOR);

        lblInfo2 = new Label("of two companions(or treasure) and one of them must be a cleric.", Roll.getSkin());
        lblInfo2.setColor(Roll.ROLL_TEXT_COLOR);


        lblTreasure = new Label("Usable Treasures: ", Roll.getSkin());
        lblTreasure.setColor(Roll.ROLL_TEXT_COLOR);

        // Vector.get throws ArrayIndexOutOfBoundsException if vParty has fewer than seven members.
        // The listeners do nothing; checked state is read only when the battle button is tapped.
        btnParty1 = new JPartyButtonToggle(vParty.get(0), skin);
        btnParty1.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty2 = new JPartyButtonToggle(vParty.get(1), skin);
        btnParty2.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty3 = new JPartyButtonToggle(vParty.get(2), skin);
        btnParty3.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty4 = new JPartyButtonToggle(vParty.get(3), skin);
        btnParty4.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty5 = new JPartyButtonToggle(vParty.get(4), skin);
        btnParty5.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty6 = new JPartyButtonToggle(vParty.get(5), skin);
        btnParty6.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty7 = new JPartyButtonToggle(vParty.get(6), skin);
        btnParty7.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        btnParty7 = new JPartyButtonToggle(vParty.get(6), skin);
        btnParty7.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });


        // A missing spare leaves its field null, and every later use of the spare fields checks
        // for null.
        if (vPartySpareGuys.size() > 0) {
            btnPartySpareGuy1 = new JPartyButtonToggle(vPartySpareGuys.get(0), skin);
            btnPartySpareGuy1.addListener(new ChangeListener() {
                public void changed(ChangeEvent event, Actor actor) {
                }
            });
        }

        if (vPartySpareGuys.size() > 1) {
            btnPartySpareGuy2 = new JPartyButtonToggle(vPartySpareGuys.get(1), skin);

            btnPartySpareGuy2.addListener(new ChangeListener() {
                public void changed(ChangeEvent event, Actor actor) {
                }
            });
        }


        // Only the first monster is shown; an empty vDragons makes get(0) throw.
        btnDragon1 = new JMonsterButtonToggle(vDragons.get(0), skin);
        btnDragon1.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
            }
        });

        // up to three dragon hunter treasures get a button
        int dragonHunterCounter = 0;
        // Treasures of any other type get no button, and once three buttons exist the counter is
        // 3, which matches no branch, so further dragon-hunter treasures are ignored.
        for (Treasure treasure : vTreasure) {
            if (treasure.getTreasureType() == Treasure.TreasureType.DRAGON_HUNTER) {
                if (dragonHunterCounter == 0) {
                    btnTreasure1 = new JTreasureButtonToggle(treasure, skin);
                    btnTreasure1.addListener(new ChangeListener() {
                        public void changed(ChangeEvent event, Actor actor) {
                        }
                    });
                    dragonHunterCounter += 1;
                } else if (dragonHunterCounter == 1) {
                    btnTreasure2 = new JTreasureButtonToggle(treasure, skin);
                    btnTreasure2.addListener(new ChangeListener() {
                        public void changed(ChangeEvent event, Actor actor) {
                        }
                    });
                    dragonHunterCounter += 1;
                } else if (dragonHunterCounter == 2) {
                    btnTreasure3 = new JTreasureButtonToggle(treasure, skin);
                    btnTreasure3.addListener(new ChangeListener() {
                        public void changed(ChangeEvent event, Actor actor) {
                        }
                    });
                    dragonHunterCounter += 1;
                }
            }
        }


        // Each image style starts from the skin's default ButtonStyle and then replaces its
        // drawables; the checked and disabled images reuse the pressed image.
        ImageButton.ImageButtonStyle styleOkay = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
        styleOkay.up = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_REGION);
        styleOkay.down = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
        styleOkay.checked = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
        styleOkay.disabled = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
        btnOkay = new ImageButton(styleOkay);
        btnOkay.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // Disabled buttons ignore taps. Unchecking resets the toggle state that a click
                // leaves behind, so the button shows its up image again.
                if (btnOkay.isDisabled() == false) {
                    btnOkay.setChecked(false);
                    int result = fightTheSkeletonLord();

                    if (result == CORRECT_NUMBER_OF_COMPANIONS) {
                        // CORRECT needs at least one cleric, so selectedValues is non-empty and
                        // get(0) is safe here.
                        output = selectedValues.get(0);
                        // The dialog is hidden, not removed from the stage.
                        setVisible(false);

                        parentScreen.continueDragonAction(output, selectedValues);


                    } else if (result == TOO_MANY_COMPANIONS) {
                        // This dialog stays visible underneath, so the player can change the
                        // selection and tap battle again.
                        Dialog infoDialog = new GenericInfoDialog("Select a few less companions.", "You've selected too many companions, try a few less. ", Roll.getSkin()) {
                            @Override
                            protected void result(Object object) {
                                //noop
                            }
                        };
                        // Info dialogs are added to the top-level screen's ui stage at a fixed
                        // spot, not to this dialog.
                        infoDialog.setPosition(230, 50);
                        parentScreen.parentScreen.ui.addActor(infoDialog);

                    } else if (result == NOT_ENOUGH_CLERICS) {
                        Dialog infoDialog = new GenericInfoDialog("Noooooooo.....", "You require a cleric to defeat the Skeleton Lord, select one from your companions.", Roll.getSkin()) {
                            @Override
                            protected void result(Object object) {
                                //noop
                            }
                        };
                        infoDialog.setPosition(230, 50);
                        parentScreen.parentScreen.ui.addActor(infoDialog);
                    } else {
                        // Reached only for NOT_ENOUGH_COMPANIONS. Okay keeps this dialog open for
                        // another try; Cancel ends the encounter with an ERROR message.
                        Dialog infoDialog = new OkayCancelDialog("You cannot defeat the Skeleton Lord with these companions,", "do you want to try a different group?", Roll.getSkin()) {
                            @Override
                            protected void resultOkay(Object object) {
                            }

                            @Override
                            protected void resultCancel(Object object) {
                                GenericMessage errMsg = new GenericMessage("The Skeleton Lord seems nigh invincible, you are forced flee back to surface without your treasure!",
                                        GenericMessage.MessageType.ERROR);

                                output = errMsg;
                                // Inside the anonymous OkayCancelDialog a bare setVisible or
                                // parentScreen would refer to the inner dialog, so the outer
                                // instance is named explicitly.
                                SkeletonLordActionDialog.this.setVisible(false);

                                SkeletonLordActionDialog.this.parentScreen.continueDragonAction(output, SkeletonLordActionDialog.this.selectedValues);

                            }
                        };
                        infoDialog.setPosition(230, 50);
                        parentScreen.parentScreen.ui.addActor(infoDialog);
                    }
                }
            }
        });


        //Only if the party has the ring of invisibility:
        if (this.showInvisibilityRingButton() == true) {
            // Built only when a ring of invisibility is present, which matches the constructor's
            // check before it places this button.
            ImageButton.ImageButtonStyle styleInvis = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
            styleInvis.up = new TextureRegionDrawable(RenderObjects.BOSS_USE_RING_REGION);
            styleInvis.down = new TextureRegionDrawable(RenderObjects.BOSS_USE_RING_DOWN_REGION);
            styleInvis.checked = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
            styleInvis.disabled = new TextureRegionDrawable(RenderObjects.BOSS_BATTLE_DOWN_REGION);
            btnUseRingOfInvisibility = new ImageButton(styleInvis);
            btnUseRingOfInvisibility.addListener(new ActorGestureListener() {
                @Override
                public void tap(InputEvent event, float x, float y, int count, int button) {

                    if (btnUseRingOfInvisibility.isDisabled() == false) {
                        btnUseRingOfInvisibility.setChecked(false);
                        // The HIDDEN_FROM_DRAGON type lets the receiver tell this exit apart from
                        // a flee or a forced retreat; the selection is not checked.
                        GenericMessage errMsg = new GenericMessage("You have used a ring of invisibility. The Skeleton Lord returns to the mists.",
                                GenericMessage.MessageType.HIDDEN_FROM_DRAGON);

                        output = errMsg;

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
        btnFlee.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                if (btnFlee.isDisabled() == false) {
                    btnFlee.setChecked(false);

                    // Fleeing needs no selection and reports a CANCELLED message.
                    GenericMessage errMsg = new GenericMessage("You have fled from the Skeleton Lord, his hidious laughter causes you to drop all treasure in fright..",
                            GenericMessage.MessageType.CANCELLED);

                    output = errMsg;

                    setVisible(false);
                    parentScreen.continueDragonAction(output, selectedValues);
                }
            }
        });


    }

    /**
     * Returns false only when a GenericMessage constructor throws IllegalArgumentException; any
     * other exception escapes to the constructor.
     */
    private boolean createMessages() {
        boolean created = false;

        try {
            DIALOG_CLOSED_RESPONSE = new GenericMessage("Dialog Cancelled", GenericMessage.MessageType.CANCELLED);
            SELECTION_VALID_RESPONSE = new GenericMessage("The selection was valid!", GenericMessage.MessageType.GENERAL);
            created = true;
        } catch (IllegalArgumentException ex) {
            System.err.println("Couldnt create GenericMessage object:" + ex);
            created = false;
        }

        return created;
    }


    /**
     * Null until one of the tap handlers assigns it.
     */
    public Object getOutput() {
        return this.output;
    }


    public String getOutputClass() {
        return objectClassName;
    }

}
