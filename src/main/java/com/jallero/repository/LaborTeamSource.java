package com.jallero.repository;

import com.app.new_.LaborTeam;

import java.util.List;

import do_.do_.int__2;

/**
 * Returns every LaborTeam as one list; it takes no paging or filter argument.
 */
public interface LaborTeamSource {
  int__2<List<LaborTeam>> getLaborTeams();
}
