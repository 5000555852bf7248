/*
 * Hard difficulty rules. The constructor sets the tuning values, getLevelScoreAfterModifier maps a
 * level number to a score, and doCombatRoll totals the bonuses on each side and returns them in a
 * CombatResult with the outcome. Unlike the other two difficulties shown, this one adds no flat
 * base to the party side.
 */
package com.me.Roll.Game.CombatEval;

import com.me.Roll.Game.CombatResult;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class FateIsUnfair extends CombatEval
{

    public FateIsUnfair()
    {
        PARTY_CHARACTER_BONUS = 10;
        PARTY_CHAMPION_BONUS = 10;

        PARTY_TREASURE_BONUS = 10;

        DIFFICULTY_BASE = 0;

        MONSTER_BONUS = 45;

        TREASURE_BONUS = 7;

        ELITE_CHANCE = 45;
        GROUP_BONUS = 15;
    }

    @Override
    public String getString()
    {
        return "Fate is Unfair(Hard)";
    }

    @Override
    public int getLevelScoreAfterModifier( int level )
    {
        // Levels 1 to 10 map to 1, 2, 5, 6, 7, 11, 12, 13, 14 and 20. Any other value, such as 0
        // or 11, is returned unchanged.
        if( level == 1 )
        {
            level = 1;
        }
        else if( level == 2 )
        {
            level = 2;
        }
        else if( level == 3 )
        {
            level = 5;
        }
        else if( level == 4 )
        {
            level = 6;
        }
        else if( level == 5 )
        {
            level = 7;
        }
        else if( level == 6 )
        {
            level = 11;
        }
        else if( level == 7 )
        {
            level = 12;
        }
        else if( level == 8 )
        {
            level = 13;
        }
        else if( level == 9 )
        {
            level = 14;
        }
        else if( level == 10 )
        {
            level = 20;
        }

        return level;
    }

    @Override
    public CombatResult doCombatRoll( PartyDice partyElement, MonsterDice monsterElement, Vector<Treasure> vTreasures,
            int party, int monster, boolean bElite, int numMonsters )
    {
        // The raw rolls are kept apart from the modifiers so the result can report each part on
        // its own.
        final int baseParty = party;
        final int baseMonster = monster;

        int monsterModifier = 0;
        int partyModifier = 0;
        int treasureModifier = 0;
        int groupModifier = 0;

        if( bElite )
        {
            monsterModifier += this.MONSTER_BONUS;
        }

        // Group penalty on the monster side: 1 monster adds 0, 2 or 3 add 15, and 4 or more add
        // 30.
        if (numMonsters >= 4)
        {
            groupModifier += this.GROUP_BONUS;
            groupModifier += this.GROUP_BONUS;
        }
        else if (numMonsters > 1)
        {
            groupModifier += this.GROUP_BONUS;
        }

        //Champion is always the boss here
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.CHAMPION )
        {
            partyModifier += PARTY_CHAMPION_BONUS;
        }

        // Matchups are fighter against goblin, cleric against skeleton, and mage against ooze. A
        // champion never matches any of these, so the role part adds either 0 or 10.
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.FIGHTER && monsterElement.getCurrRole() == MemberEnums.MonsterMember.GOBLIN)
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.CLERIC && monsterElement.getCurrRole() == MemberEnums.MonsterMember.SKELETON)
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.MAGE && monsterElement.getCurrRole() == MemberEnums.MonsterMember.OOZE)
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }

        // Each treasure adds 7 at most once, because its type can match only one of the four
        // checks. Duplicate treasures each count, and an empty vector adds 0.
        for( Treasure treasure : vTreasures )
        {
            if( treasure.getTreasureType() == Treasure.TreasureType.DRAGON_WEAPON )
            {
                treasureModifier += TREASURE_BONUS;
            }

            if( monsterElement.getCurrRole() == MemberEnums.MonsterMember.GOBLIN
                    && treasure.getTreasureType() == Treasure.TreasureType.SHRUNKEN_HEAD )
            {
                treasureModifier += TREASURE_BONUS;
            }
            if( monsterElement.getCurrRole() == MemberEnums.MonsterMember.OOZE
                    && treasure.getTreasureType() == Treasure.TreasureType.WAND_OOZE_MELTING )
            {
                treasureModifier += TREASURE_BONUS;
            }
            if( monsterElement.getCurrRole() == MemberEnums.MonsterMember.SKELETON
                    && treasure.getTreasureType() == Treasure.TreasureType.HOLY_SYMBOL )
            {
                treasureModifier += TREASURE_BONUS;
            }
        }

        // Ties go to the party. For example, a roll of 50 by a cleric against a skeleton, with one
        // holy symbol, gives 50+10+7=67. A lone elite skeleton rolling 20 gives 20+45+0=65, so the
        // party wins.
        if( party + partyModifier + treasureModifier >= monster + monsterModifier + groupModifier )
        {
            return new CombatResult( baseParty, partyModifier, treasureModifier, baseMonster, monsterModifier, groupModifier,
                    true );
        }

        return new CombatResult( baseParty, partyModifier, treasureModifier, baseMonster, monsterModifier, groupModifier,
                false );

    }

    @Override
    public int getEliteChanceForDifficulty()
    {
        return ELITE_CHANCE;
    }

}
