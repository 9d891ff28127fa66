/*
 * Immutable Gson target for one mission: its conditions, cycle, days, id, name, rewards and type,
 * all final and readable only through getters. The constructor rejects null conditions, name and
 * rewards through Kotlin's Intrinsics checks. With no no-argument constructor, Gson creates
 * instances without calling this one, so those checks guard direct construction only.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Mission {

    @SerializedName("completeConditions")
    private final CompleteConditions completeConditions;

    @SerializedName("cycle")
    private final int cycle;

    @SerializedName("days")
    private final int days;

    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    @SerializedName("rewards")
    private final List<Reward> rewards;

    @SerializedName("type")
    private final int type;

    public final CompleteConditions getCompleteConditions() {
        return this.completeConditions;
    }

    public final int getCycle() {
        return this.cycle;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Reward> getRewards() {
        return this.rewards;
    }

    public final int getType() {
        return this.type;
    }

    public Mission(CompleteConditions completeConditions, int cycle, int days, int id, String name, List<Reward> rewards, int type) {
        // Each check throws with the parameter name before any field is assigned, so a failed call
        // yields no object at all.
        Intrinsics.checkNotNullParameter(completeConditions, "completeConditions");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        this.completeConditions = completeConditions;
        this.cycle = cycle;
        this.days = days;
        this.id = id;
        this.name = name;
        this.rewards = rewards;
        this.type = type;
    }
}
