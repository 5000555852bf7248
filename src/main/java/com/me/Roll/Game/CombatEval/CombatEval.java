/*
 * Contract for a difficulty setting: a subclass fills the protected tuning values and implements
 * the combat roll, the elite chance, the display name and the mapping from level to score.
 */
package com.me.Roll.Game.CombatEval;

import com.me.Roll.Game.CombatResult;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public abstract class CombatEval
{
    /**
     * Each subclass constructor assigns these, and any value a subclass leaves unset stays 0.
     */
    protected int GROUP_BONUS;
    protected int MONSTER_BONUS;

    protected int PARTY_CHARACTER_BONUS;

    protected int PARTY_CHAMPION_BONUS;
    protected int PARTY_TREASURE_BONUS;

    protected int DIFFICULTY_BASE;

    protected int TREASURE_BONUS;
    protected int ELITE_CHANCE;

    public abstract CombatResult doCombatRoll( PartyDice partyElement, MonsterDice monsterElement, Vector<Treasure> vTreasures,
            int party, int monster, boolean bElite, int numMonsters );

    public abstract int getEliteChanceForDifficulty();

    public abstract String getString();

    public abstract int getLevelScoreAfterModifier( int rollQuantity );
}
