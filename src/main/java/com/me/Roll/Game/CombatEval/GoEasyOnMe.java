/*
 * Easy difficulty rules, following the same flow as the other difficulties shown. The constructor
 * sets the tuning values, getLevelScoreAfterModifier maps a level to a score, and doCombatRoll
 * compares the party total against the monster total and returns a CombatResult. The party side
 * starts with a flat 75.
 */
package com.me.Roll.Game.CombatEval;

import com.me.Roll.Game.CombatResult;
import com.me.Roll.Game.MemberEnums;
import com.me.Roll.Game.MonsterDice;
import com.me.Roll.Game.PartyDice;
import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class GoEasyOnMe extends CombatEval
{

    public GoEasyOnMe()
    {
        PARTY_CHARACTER_BONUS = 10;
        PARTY_CHAMPION_BONUS = 25;

        PARTY_TREASURE_BONUS = 10;

        DIFFICULTY_BASE = 75;

        MONSTER_BONUS = 35;

        TREASURE_BONUS = 25;

        ELITE_CHANCE = 15;
        GROUP_BONUS = 10;
    }

    @Override
    public String getString()
    {
        return "Go Easy On Me(Easy)";
    }

    @Override
    public int getLevelScoreAfterModifier( int level )
    {
        // Levels 1 to 10 map to 1, 2, 5, 6, 7, 8, 9, 10, 12 and 18. Any other value is returned
        // unchanged.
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
            level = 8;
        }
        else if( level == 7 )
        {
            level = 9;
        }
        else if( level == 8 )
        {
            level = 10;
        }
        else if( level == 9 )
        {
            level = 12;
        }
        else if( level == 10 )
        {
            level = 18;
        }

        return level;
    }

    @Override
    public CombatResult doCombatRoll( PartyDice partyElement, MonsterDice monsterElement, Vector<Treasure> vTreasures,
            int party, int monster, boolean bElite, int numMonsters )
    {
        final int baseParty = party;
        final int baseMonster = monster;

        int monsterModifier = 0;
        int groupModifier = 0;
        int partyModifier = 0;
        int treasureModifier = 0;

        // The flat base is folded into partyModifier, so the reported party modifier is never
        // below 75.
        partyModifier += DIFFICULTY_BASE;

        if( bElite )
        {
            monsterModifier += MONSTER_BONUS;
        }

        // Group penalty on the monster side: 1 monster adds 0, 2 or 3 add 10, and 4 or more add
        // 20.
        if( numMonsters >= 4 )
        {
            groupModifier += GROUP_BONUS;
            groupModifier += GROUP_BONUS;
        }
        else if( numMonsters > 1 )
        {
            groupModifier += GROUP_BONUS;
        }

        //Champion is always the boss here
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.CHAMPION )
        {
            partyModifier += PARTY_CHAMPION_BONUS;
        }

        // A role matchup adds 10. A champion gets 25 from the check above and cannot also match,
        // so the role part adds 0, 10 or 25.
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.FIGHTER && monsterElement.getCurrRole() == MemberEnums.MonsterMember.GOBLIN )
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.CLERIC && monsterElement.getCurrRole() == MemberEnums.MonsterMember.SKELETON )
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }
        if( partyElement.getCurrRole() == MemberEnums.PartyMember.MAGE && monsterElement.getCurrRole() == MemberEnums.MonsterMember.OOZE )
        {
            partyModifier += PARTY_CHARACTER_BONUS;
        }

        // Each treasure adds 25 at most once: a dragon weapon always does, and otherwise only the
        // item that matches the monster's role. Duplicate treasures each count.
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

        // Ties go to the party. For example, a roll of 10 against a lone elite ooze rolling 60
        // gives 10+75=85 against 60+35=95, a loss. A mage would add 10, tying at 95, which is a
        // win.
        if( party + partyModifier + treasureModifier >= monster + monsterModifier + groupModifier )
        {
            return new CombatResult( baseParty, partyModifier, treasureModifier, baseMonster, monsterModifier, groupModifier,
                    true );
        }

        // Reached only when the monster total is strictly higher.
        return new CombatResult( baseParty, partyModifier, treasureModifier, baseMonster, monsterModifier, groupModifier,
                false );

    }

    @Override
    public int getEliteChanceForDifficulty()
    {
        return ELITE_CHANCE;
    }

}
