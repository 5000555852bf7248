/*
 * Answers yes-or-no questions about the state of the shared static Dungeon vectors (party, spare
 * party members, monsters, dragons and treasure), each by a linear scan over roles and statuses.
 * It also counts treasure of a given type and removes a party die by ID, reporting where the die
 * was. Every check reads the current contents at the moment it is called, so results reflect
 * whatever state the dungeon is in at that point.
 */
package com.me.Roll.Game;

import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class VectorHelper {
	
	Dungeon parentScreen;
	
	public VectorHelper(Dungeon parentScreen)
	{
		this.parentScreen = parentScreen;
	}
	
	
	/**
	 * Counts by reference equality on the enum type; an empty vector gives 0.
	 */
	public int countTreasureType (Vector <Treasure> vTreasures, Treasure.TreasureType t)
	{
		int count = 0;
		
		for (Treasure treasure : vTreasures) 
		{
			if (treasure.getTreasureType() == t)
				count++;
		}
		
		return count;
		
	}
	
	
	public boolean isThereADragonToKill ()
	{
		boolean bDragon = false;
	
		// A boss is due only once three or more dragon dice have collected.
		if (Dungeon.vDragons.size()>=3)
		{	bDragon = true;
			System.out.println("Boss to kill: true");
		}else
		{		System.out.println("Boss to kill: false");
			bDragon = false;
		}
		
		return bDragon;
	}
	
	public boolean isThereAnyScrolls ()
	{
		boolean bScroll = false;
		// any scrolls available
		for (int i=0; i<Dungeon.vParty.size(); i++) 
		{
			PartyDice pd = Dungeon.vParty.get(i);
			// Only a scroll that is still ALIVE counts as available.
			if (pd.getCurrRole() == MemberEnums.PartyMember.SCROLL &&
				pd.currStatus == MemberEnums.Status.ALIVE)
			{
				bScroll = true;
				break;
			}
		}	
		return bScroll;
	}
	
	public boolean isThereAnyPotions ()
	{
		boolean bPotion = false;
		// any potions available
		for (int i=0; i<Dungeon.vMonsters.size(); i++) 
		{
			MonsterDice pd = Dungeon.vMonsters.get(i);
			// Potions and chests count as available while their status is INANIMATE.
			if (pd.currRole == MemberEnums.MonsterMember.POTION &&
				pd.currStatus == MemberEnums.Status.INANIMATE)
			{
				bPotion = true;
				break;
			}
		}	
		return bPotion;
	}
	
	public boolean isThereAnyChests ()
	{
		boolean bChest = false;
		// any chests available
		for (int i=0; i<Dungeon.vMonsters.size(); i++) 
		{
			MonsterDice pd = Dungeon.vMonsters.get(i);
			if (pd.currRole == MemberEnums.MonsterMember.CHEST &&
				pd.currStatus == MemberEnums.Status.INANIMATE)
			{
				bChest = true;
				break;
			}
		}	
		return bChest;
	}
	
	
	
	public boolean isThereUsableTreasure ()
	{
	    boolean bFlag = false;
	    
	    int townPortalCount = countTreasureType (Dungeon.vTreasure, Treasure.TreasureType.TOWNPORTAL);
	    int amuletCount = countTreasureType (Dungeon.vTreasure, Treasure.TreasureType.AMULET);
	    int chickenCount = countTreasureType (Dungeon.vTreasure, Treasure.TreasureType.HOLY_CHICKEN);
	    
	    // One town portal, amulet or holy chicken is enough.
	    if (townPortalCount + amuletCount + chickenCount > 0)
	    	bFlag = true;
	    
	    return bFlag;
	}

	/**
	 * True if any non-scroll die in the active party or among the spare members is not USED; dead
	 * members still count.
	 */
	public boolean isThereAnyPartyMembersLeft ()
	{
		boolean bFlag = false;
        
		int i;
		for ( i=0; i<Dungeon.vParty.size(); i++) 
		{
			PartyDice pd = Dungeon.vParty.get(i);
			if (pd.getCurrRole() != MemberEnums.PartyMember.SCROLL &&
				pd.getStatus() != MemberEnums.Status.USED)
			{
				bFlag = true;
				break;
			}
		}
		
		for ( i=0; i<Dungeon.vPartySpareGuys.size(); i++) 
		{
			PartyDice pd = Dungeon.vPartySpareGuys.get(i);
			if (pd.getCurrRole() != MemberEnums.PartyMember.SCROLL &&
				pd.getStatus() != MemberEnums.Status.USED)
			{
				bFlag = true;
				break;
			}
		}
		
		if (bFlag == true)
		    return bFlag;
		else
			return false;
	}
	
	public boolean isThereAnyMonsters ()
	{
		boolean bAnyMonsters = true;
        
		for (int i=0; i<Dungeon.vMonsters.size(); i++) 
		{
			MonsterDice pd = Dungeon.vMonsters.get(i);
			// Only living goblins, skeletons and oozes count; any other role or status is ignored.
			if ((pd.currRole == MemberEnums.MonsterMember.GOBLIN && pd.currStatus == MemberEnums.Status.ALIVE)  ||
				(pd.currRole == MemberEnums.MonsterMember.SKELETON && pd.currStatus == MemberEnums.Status.ALIVE) ||
				 (pd.currRole == MemberEnums.MonsterMember.OOZE && pd.currStatus == MemberEnums.Status.ALIVE))
			{
				return bAnyMonsters;
			}
		}
		
		return false;
	}

	/**
	 * Searches the active party first, then the spare members. It returns the index the die had in
	 * whichever vector held it and removes it from that vector, or returns -1 when neither vector
	 * has the ID. The result does not say which vector the index belongs to.
	 */
	int findAndRemoveElementFromVector (Vector <PartyDice> vParty , Vector <PartyDice> vSpareGuysParty, int ID)
	{
		int iPosX = -1;
		
		PartyDice elementToDelete = null;
		
		for (PartyDice partyDice : vParty) 
		{
			// With no break, a duplicate ID selects the last matching die.
			if (partyDice.getID() == ID)
			{
				elementToDelete = partyDice;
			}
		}
		
		// We found an element in the current party, remove it and calculate index position for placement
		if (elementToDelete != null)
		{
			// The index is read before removal, so it is the die's former position.
			iPosX= vParty.indexOf(elementToDelete);
			vParty.removeElement(elementToDelete);
		}
		else
		{
			// try the spare guys now
			if (elementToDelete == null)
			{
				for (PartyDice partyDice : vSpareGuysParty) 
				{
					if (partyDice.getID() == ID)
					{
						elementToDelete = partyDice;
					}
				}
			}
			
			if (elementToDelete != null)
			{
				iPosX= vSpareGuysParty.indexOf(elementToDelete);
				vSpareGuysParty.removeElement(elementToDelete);
			}
			
		}
		

		return iPosX;
	}
}
