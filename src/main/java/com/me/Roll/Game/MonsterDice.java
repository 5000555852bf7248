/*
 * Monster die of the game: a role picked at random or given, a status set from that role, and an
 * elite flag. Names, descriptions and the three button pictures are all worked out on each call
 * from the role and flag, and for boss dice from the static Roll.whichDelve, so the same die
 * changes its boss look when the delve changes.
 */
package com.me.Roll.Game;

import com.badlogic.gdx.graphics.Texture;
import com.me.Roll.Game.MemberEnums.MonsterMember;
import com.me.Roll.Game.MemberEnums.Status;
import com.me.Roll.Roll;
import com.me.Roll.View.RenderObjects;

/**
 * A monster die. Chests and potions are INANIMATE, every other role starts ALIVE. A DRAGON die
 * stands for the boss of the current delve. The level its callers pass is not kept.
 */
public class MonsterDice extends Dice {

	/**
	 * Excludes ALL and NONE; the random constructor draws an index from 0 to 5, so each of the six
	 * roles comes up with a chance of one in six.
	 */
	private static final MonsterMember[] ROLES = { MonsterMember.GOBLIN, MonsterMember.SKELETON, MonsterMember.OOZE,
			MonsterMember.CHEST, MonsterMember.POTION, MonsterMember.DRAGON };

	int id;
	MonsterMember currRole;
	Status currStatus;
	boolean bElite = false;

	public MonsterDice(int id, int level) {
		// Delegates down the chain to the four-argument constructor, with elite false unless it is
		// passed.
		this(id, level, ROLES[getRandomNumberFrom(0, ROLES.length - 1)]);
	}

	public MonsterDice(int id, int level, MonsterMember role) {
		this(id, level, role, false);
	}

	public MonsterDice(int id, int level, MonsterMember role, boolean elite) {
		this.id = id;
		this.currRole = role;
		// Status is derived from the role only here; afterwards setCurrStatus and updateStatus
		// overwrite it without checking the role.
		this.currStatus = (role == MonsterMember.CHEST || role == MonsterMember.POTION) ? Status.INANIMATE : Status.ALIVE;
		this.bElite = elite;
	}

	public MonsterMember getCurrRole() {
		return currRole;
	}

	public Status getCurrStatus() {
		return currStatus;
	}

	public void setCurrStatus(Status currStatus) {
		this.currStatus = currStatus;
	}

	public void updateStatus(Status newStatus) {
		setCurrStatus(newStatus);
	}

	public boolean bIsElite() {
		return bElite;
	}

	public void bSetElite(boolean bElite) {
		this.bElite = bElite;
	}

	@Override
	public String toString() {
		String strElite = bElite ? "Elite " : "";
		// Only goblins, skeletons and oozes take the Elite prefix; an elite chest still prints
		// Chest, DRAGON prints the current boss name, and ALL or NONE print Monster.
		return currRole == MonsterMember.GOBLIN ? strElite + "Goblin" : currRole == MonsterMember.SKELETON ? strElite + "Skeleton"
				: currRole == MonsterMember.OOZE ? strElite + "Ooze" : currRole == MonsterMember.CHEST ? "Chest"
				: currRole == MonsterMember.POTION ? "Potion" : currRole == MonsterMember.DRAGON ? getBossName() : "Monster";
	}

	private String getBossName() {
		// Read at call time: whichDelve 1 gives Ogre, 2 gives Skeleton Lord, and any other value
		// gives Dragon.
		return Roll.whichDelve == 1 ? "Ogre" : Roll.whichDelve == 2 ? "Skeleton Lord" : "Dragon";
	}

	public String getMonsterDescription() {
		String strElite = bElite ? " This one is elite: it fights harder than the others of its kind." : "";
		// Any role past the first five, including ALL and NONE, gets the boss text; the elite
		// sentence is appended only to the three fighting kinds.
		return currRole == MonsterMember.GOBLIN ? "Goblins come in packs. A fighter kills a whole group of them at once." + strElite
				: currRole == MonsterMember.SKELETON ? "Skeletons rise again and again. A cleric kills a whole group of them at once." + strElite
				: currRole == MonsterMember.OOZE ? "Oozes swallow weapons whole. A mage kills a whole group of them at once." + strElite
				: currRole == MonsterMember.CHEST ? "A chest full of treasure. A rogue or a champion opens every chest, anyone else opens one."
				: currRole == MonsterMember.POTION ? "A potion brings a used companion back, as the class you choose."
				: getBossName() + ": the boss of this dungeon, fought when three boss dice have been rolled.";
	}

	public Texture getIconForCurrentRole() {
		// Same branch order as toString, but every role after POTION falls to the boss texture for
		// the current delve, again with Dragon for delves other than 1 and 2.
		return currRole == MonsterMember.GOBLIN ? (bElite ? RenderObjects.MONSTER_GOBLIN_ELITE_TEXTURE : RenderObjects.MONSTER_GOBLIN_TEXTURE)
				: currRole == MonsterMember.SKELETON ? (bElite ? RenderObjects.MONSTER_SKELETON_ELITE_TEXTURE : RenderObjects.MONSTER_SKELETON_TEXTURE)
				: currRole == MonsterMember.OOZE ? (bElite ? RenderObjects.MONSTER_OOZE_ELITE_TEXTURE : RenderObjects.MONSTER_OOZE_TEXTURE)
				: currRole == MonsterMember.CHEST ? RenderObjects.MONSTER_CHEST_TEXTURE
				: currRole == MonsterMember.POTION ? RenderObjects.MONSTER_POTION_TEXTURE
				: Roll.whichDelve == 1 ? RenderObjects.MONSTER_OGRE_TEXTURE
				: Roll.whichDelve == 2 ? RenderObjects.MONSTER_SKELETONLORD_TEXTURE : RenderObjects.MONSTER_DRAGON_TEXTURE;
	}

	public Texture getIconForCurrentRoleDown() {
		// Down pictures follow the exact branches of getIconForCurrentRole; JMonsterButton uses
		// them for the pressed look and, by default, the disabled look.
		return currRole == MonsterMember.GOBLIN ? (bElite ? RenderObjects.MONSTER_GOBLIN_ELITE_DOWN_TEXTURE : RenderObjects.MONSTER_GOBLIN_DOWN_TEXTURE)
				: currRole == MonsterMember.SKELETON ? (bElite ? RenderObjects.MONSTER_SKELETON_ELITE_DOWN_TEXTURE : RenderObjects.MONSTER_SKELETON_DOWN_TEXTURE)
				: currRole == MonsterMember.OOZE ? (bElite ? RenderObjects.MONSTER_OOZE_ELITE_DOWN_TEXTURE : RenderObjects.MONSTER_OOZE_DOWN_TEXTURE)
				: currRole == MonsterMember.CHEST ? RenderObjects.MONSTER_CHEST_DOWN_TEXTURE
				: currRole == MonsterMember.POTION ? RenderObjects.MONSTER_POTION_DOWN_TEXTURE
				: Roll.whichDelve == 1 ? RenderObjects.MONSTER_OGRE_DOWN_TEXTURE
				: Roll.whichDelve == 2 ? RenderObjects.MONSTER_SKELETONLORD_DOWN_TEXTURE : RenderObjects.MONSTER_DRAGON_DOWN_TEXTURE;
	}

	public Texture getIconForCurrentRoleSelected() {
		// Selected pictures follow the same branches; JHeroActionButton.pictureStyle puts them in
		// the checked slot.
		return currRole == MonsterMember.GOBLIN ? (bElite ? RenderObjects.MONSTER_GOBLIN_ELITE_SEL_TEXTURE : RenderObjects.MONSTER_GOBLIN_SEL_TEXTURE)
				: currRole == MonsterMember.SKELETON ? (bElite ? RenderObjects.MONSTER_SKELETON_ELITE_SEL_TEXTURE : RenderObjects.MONSTER_SKELETON_SEL_TEXTURE)
				: currRole == MonsterMember.OOZE ? (bElite ? RenderObjects.MONSTER_OOZE_ELITE_SEL_TEXTURE : RenderObjects.MONSTER_OOZE_SEL_TEXTURE)
				: currRole == MonsterMember.CHEST ? RenderObjects.MONSTER_CHEST_SEL_TEXTURE
				: currRole == MonsterMember.POTION ? RenderObjects.MONSTER_POTION_SEL_TEXTURE
				: Roll.whichDelve == 1 ? RenderObjects.MONSTER_OGRE_SEL_TEXTURE
				: Roll.whichDelve == 2 ? RenderObjects.MONSTER_SKELETONLORD_SEL_TEXTURE : RenderObjects.MONSTER_DRAGON_SEL_TEXTURE;
	}
}
