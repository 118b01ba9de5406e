-- Stand-in for the Informix server's informix_ds database: H2 runs this on every new connection,
-- so it creates and fills the IVR menu and organisation tables only where they are missing.
CREATE TABLE IF NOT EXISTS ivr_menu (nodeid INT PRIMARY KEY, parentnodeid INT, nodecaption VARCHAR(64), nodetype VARCHAR(16), url VARCHAR(128));
MERGE INTO ivr_menu KEY(nodeid) VALUES
	(1, 0, 'Main menu', 'menu', 'index.jsp?nodeid=1'),
	(2, 1, 'Account balance', 'play', 'index.jsp?nodeid=2'),
	(3, 1, 'Customer service', 'menu', 'index.jsp?nodeid=3'),
	(4, 3, 'Speak to an agent', 'transfer', 'index.jsp?nodeid=4');
CREATE TABLE IF NOT EXISTS org (org_id INT PRIMARY KEY, parentnodeid INT, org_name VARCHAR(64), org_type VARCHAR(16));
MERGE INTO org KEY(org_id) VALUES
	(1, 0, 'Head office', 'company'),
	(2, 1, 'Sales', 'department'),
	(3, 1, 'Support', 'department'),
	(4, 3, 'Hotline team', 'team');
