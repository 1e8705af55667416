package com.nq.interfaces.launcher;
