/*
 * Supplies the labor teams as a Flowable of lists.
 */
package com.jallero.repository;

import com.app.new_.LaborTeam;

import java.util.List;

import io.reactivex.Flowable;

public interface LaborTeamSource {
  Flowable<List<LaborTeam>> getLaborTeams();
}
